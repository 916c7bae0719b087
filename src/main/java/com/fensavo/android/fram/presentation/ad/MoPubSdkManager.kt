/*
 * safeDisplayInterstitial wraps the handler in MoPubSdkManagerSafeDisplayInterstitial and passes
 * that to initializeMoPubSdk as its callback, so nothing is shown by this call directly.
 */
package com.fensavo.android.fram.presentation.ad

import android.app.Activity
import app.ads.init.MoPubAdsInitializer
import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler

/**
 * Shows an interstitial once the MoPub SDK is initialized.
 */
object MoPubSdkManager {

    fun safeDisplayInterstitial(activity: Activity, handler: InterstitialAdHandler) {
        MoPubAdsInitializer.initializeMoPubSdk(activity, MoPubSdkManagerSafeDisplayInterstitial(handler))
    }

}
