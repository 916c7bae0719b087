// Stand-in for the MoPub SDK's AdapterConfiguration (com.mopub.common): a type only.
package com.mopub.common;

public interface AdapterConfiguration {
}
