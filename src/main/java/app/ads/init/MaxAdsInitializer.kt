/*
 * Sets ad consent flags and starts the AppLovin SDK with MAX mediation. It raises the shared
 * initialized flag before running the caller's callback, whether the SDK was already running or
 * finishes starting later. It also places a loading banner into a container view of an activity.
 */
package app.ads.init

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.calnovex.elizabeth.R

import java.util.concurrent.atomic.AtomicBoolean

import app.sounds.util.logError

object MaxAdsInitializer {
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun initializeMaxSdk(activity: Activity, callback: () -> Unit) {
        logError("Initializing MAX SDK")
        logError("Initialize MAX consents")
        // Consent and do-not-sell are set on every call, before the initialization check, so they
        // apply even when the SDK is already running.
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
        AppLovinPrivacySettings.setDoNotSell(false, activity)
        if (AppLovinSdk.getInstance(activity).isInitialized) {
            initialized.set(true)
            // We have already initialized the AppLovin SDK
            callback()
        } else {
            AppLovinSdk.getInstance(activity).mediationProvider = "max"
            // The callback runs from the SDK's completion handler, so the flag stays false until
            // initialization completes; the configuration argument is not read.
            AppLovinSdk.getInstance(activity).initializeSdk { configuration ->
                initialized.set(true)
                callback()
            }
        }
    }

    fun addBannerAd(adUnitResId: Int, containerId: Int, activity: Activity) {
        val maxAdView = MaxAdView(activity.getString(adUnitResId), activity)

        maxAdView.setListener(null)

        // The banner height comes from a dimension resource, while its width fills the parent.
        val heightPx = activity.resources.getDimensionPixelSize(R.dimen.max_banner_height)

        maxAdView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
        maxAdView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent_background_color))

        val parentView = activity.findViewById<ViewGroup>(containerId)

        // The container must exist in the activity's current layout, or this line throws.
        parentView!!.addView(maxAdView)
        maxAdView.loadAd()
    }
}
