// Stand-in for the MoPub SDK's SdkInitializationListener (com.mopub.common), called members only.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
