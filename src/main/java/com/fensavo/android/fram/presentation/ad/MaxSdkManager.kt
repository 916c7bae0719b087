/*
 * safeDisplayInterstitial wraps the handler in MaxSdkManagerSafeDisplayInterstitial and passes
 * that to initializeMaxSdk as its callback, so nothing is shown by this call directly.
 */
package com.fensavo.android.fram.presentation.ad

import android.app.Activity
import app.ads.init.MaxAdsInitializer
import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler

/**
 * Shows an interstitial once the MAX SDK is initialized.
 */
object MaxSdkManager {

    fun safeDisplayInterstitial(activity: Activity, handler: InterstitialAdHandler) {
        MaxAdsInitializer.initializeMaxSdk(activity, MaxSdkManagerSafeDisplayInterstitial(handler))
    }

}
