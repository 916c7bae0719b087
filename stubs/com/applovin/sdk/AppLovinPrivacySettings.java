// Stand-in for the AppLovin SDK's AppLovinPrivacySettings (com.applovin.sdk), called members only.
package com.applovin.sdk;

import android.content.Context;

/**
 * Stores the flags but has no getters, unlike the AppLovin class.
 */
public class AppLovinPrivacySettings {
    private static boolean hasUserConsent;
    private static boolean doNotSell;

    public static void setHasUserConsent(boolean isUserConsentSet, Context context) {
        hasUserConsent = isUserConsentSet;
    }

    public static void setDoNotSell(boolean doNotSellSet, Context context) {
        doNotSell = doNotSellSet;
    }
}
