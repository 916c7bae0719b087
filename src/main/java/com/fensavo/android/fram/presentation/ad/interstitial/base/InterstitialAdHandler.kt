/*
 * Manages one MoPub interstitial and one lazily built MAX interstitial for an activity, choosing
 * between them by NorveDorSettings.adMode. Loading starts at construction. show stores a close
 * action, then either displays a ready ad (when ads are enabled and more than 12 seconds have
 * passed since the last shown ad) or reloads and runs the close action at once. The companion's
 * onAdClosed runs the stored action and prefetches the next ad. The last-show time lives in the
 * companion, so it is shared by all handlers.
 */
package com.fensavo.android.fram.presentation.ad.interstitial.base

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import app.norvedor.settings.NorveDorSettings
import app.ads.init.MaxAdsInitializer
import app.ads.init.MoPubAdsInitializer
import app.ads.interstitial.listener.MaxInterstitialCallback
import app.ads.interstitial.listener.MoPubInterstitialCallback
import com.applovin.mediation.ads.MaxInterstitialAd
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import java.util.concurrent.atomic.AtomicBoolean

open class InterstitialAdHandler(
    private val moPubAdUnitId: String,
    private val maxAdUnitId: String,
    private val maxAdPlacement: String,
    private val activity: Activity
) {

    /**
     * Created for every handler, even in MAX mode, because show always reads its isReady.
     */
    private val moPubInterstitial: MoPubInterstitial = MoPubInterstitial(activity, moPubAdUnitId)

    private val moPubLoadFailed = AtomicBoolean(false)

    /**
     * Built only on first read: by loadAd in MAX mode, or by show when the MoPub ad is not ready,
     * since || skips it otherwise.
     */
    private val maxInterstitialAd: MaxInterstitialAd by lazy {
        MaxInterstitialAd(
            maxAdUnitId,
            activity
        )
    }

    /**
     * Replaced on each show call; onAdClosed runs whichever action was stored last.
     */
    private var closeAction: () -> Unit = { }

    /**
     * Because loading starts here, construction blocks while the selected SDK is not yet
     * initialized.
     */
    init {
        loadAd()
    }

    fun loadAd() {

        // Each branch spins on the calling thread until its SDK's initialized flag is true, then
        // attaches a callback bound to this handler and starts a load; any other mode loads
        // nothing.
        if (NorveDorSettings.adMode == AdMode.MOPUB) {
            // wait until the MoPub SDK has been initialized
            while (!MoPubAdsInitializer.initialized.get()) {
            }
            moPubInterstitial.interstitialAdListener = MoPubInterstitialCallback(this)
            moPubInterstitial.load()
        }

        if (NorveDorSettings.adMode == AdMode.MAX) {
            // wait until the MAX SDK has been initialized
            while (!MaxAdsInitializer.initialized.get()) {
            }
            maxInterstitialAd.setListener(MaxInterstitialCallback(this))
            maxInterstitialAd.loadAd()
        }

    }

    fun show(closeAction: () -> Unit) {
        this.closeAction = closeAction
        if (
            (moPubInterstitial.isReady || maxInterstitialAd.isReady) &&
            NorveDorSettings.adsEnabled
        ) {
            val currentTime = SystemClock.elapsedRealtime()
            // Example: if the last show was at 10000 ms and now is 21000, the gap is 11000, not
            // over 12000, so no ad is shown; at 22500 the gap is 12500 and the ad shows.
            val timeToShow = isTimeToShowAd(currentTime)
            logError("TIME: currentTime = $currentTime; lastShowTimeInMillis = $lastShowTimeInMillis diffTime = ${currentTime - lastShowTimeInMillis}; AppAdsTime: ${adsIntervalMillis()}")
            if (timeToShow) {
                logError("Showing interstitial MoPub ad")
                // Returning after the show leaves the close action to onAdClosed.
                lastShowTimeInMillis = SystemClock.elapsedRealtime()
                if (NorveDorSettings.adMode == AdMode.MOPUB) {
                    moPubInterstitial.show()
                } else {
                    maxInterstitialAd.showAd(maxAdPlacement)
                }
                return
            }
        }
        // Reached when no ad is ready, ads are off, or it is too soon: a new load starts, then the
        // close action runs at once.
        loadAd()
        logError("Showing screen without interstitial MoPub ad")
        closeAction.invoke()
    }

    companion object {
        @Deprecated("")
        private var lastShowTimeInMillis: Long = 0

        // Minimum time between two interstitial ads, in milliseconds.
        private fun adsIntervalMillis(): Long {
            return 12000L
        }

        /**
         * Strictly greater than: a gap of exactly 12000 ms does not show an ad.
         */
        private fun isTimeToShowAd(currentTime: Long): Boolean =
            currentTime - lastShowTimeInMillis > adsIntervalMillis()

        /**
         * The close action runs first, then a fresh ad is prefetched; that reload may block until
         * the selected SDK is initialized.
         */
        fun onAdClosed(handler: InterstitialAdHandler) {
            handler.logError("MoPub / MAX ad closed/dismissed")
            handler.logError("MoPub / MAX will invoke closeAction()")
            handler.closeAction.invoke()
            handler.logError("MoPub / MAX already invoked closeAction()")
            //in case ad is closed prefetch new one
            handler.loadAd()
        }

        /**
         * Logs the code and sets moPubLoadFailed; no retry is started here.
         */
        fun onMoPubLoadFailed(handler: InterstitialAdHandler, code: MoPubErrorCode) {
            handler.logError("MoPub interstitial failed errorCode = $code")
            handler.moPubLoadFailed.set(true)
        }
    }

    /**
     * Writes every message at error level under the tag InterstitialAdHandler.
     */
    private fun logError(message: String, throwable: Throwable? = null) {
        Log.e("InterstitialAdHandler", message)
    }

}
