/*
 * Callable that asks the given handler to show its interstitial, passing
 * MoPubSdkManagerSafeDisplayInterstitialNoOp as the close action.
 */
package com.fensavo.android.fram.presentation.ad

import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler

class MoPubSdkManagerSafeDisplayInterstitial(private val handler: InterstitialAdHandler) :
    () -> Unit {

    override fun invoke() {
        handler.show(MoPubSdkManagerSafeDisplayInterstitialNoOp)
    }

}
