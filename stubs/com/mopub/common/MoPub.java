// Stand-in for the MoPub SDK's entry point (com.mopub.common.MoPub), called members only.
// It initialises at once and, as the SDK does, reports through the project's
// CountingSdkInitializationListener, which calls back on the main looper.
package com.mopub.common;

import android.content.Context;

import ads.mopub.CountingSdkInitializationListener;

public class MoPub {
    private static boolean sdkInitialized;

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
                                     SdkInitializationListener sdkInitializationListener) {
        sdkInitialized = true;
        // Reports finished at once and ignores the context and configuration, where the real SDK
        // initialises in the background first.
        new CountingSdkInitializationListener(sdkInitializationListener, 1).onInitializationFinished();
    }
}
