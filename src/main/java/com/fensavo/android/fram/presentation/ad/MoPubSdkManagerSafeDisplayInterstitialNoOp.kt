/*
 * Empty function used as a close action that does nothing.
 */
package com.fensavo.android.fram.presentation.ad

object MoPubSdkManagerSafeDisplayInterstitialNoOp : () -> Unit {

    override fun invoke() {}

}
