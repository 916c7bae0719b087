// Stand-in for the MoPub SDK's OnNetworkInitializationFinishedListener (com.mopub.common),
// the member that ads.mopub.NetworkInitializationListener overrides.
package com.mopub.common;

import com.mopub.mobileads.MoPubErrorCode;

public interface OnNetworkInitializationFinishedListener {
    void onNetworkInitializationFinished(Class<? extends AdapterConfiguration> adapter, MoPubErrorCode errorCode);
}
