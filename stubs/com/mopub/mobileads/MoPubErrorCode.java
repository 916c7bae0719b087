// Stand-in for the MoPub SDK's MoPubErrorCode (com.mopub.mobileads): a type only, as the
// stand-in's loads never fail.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
