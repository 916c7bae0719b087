/*
 * Starts the MoPub SDK with a configuration keyed by a banner ad unit string resource. It marks
 * the shared initialized flag and then invokes the callback, either at once when the SDK already
 * runs or from the initialization listener.
 */
package app.ads.init

import android.app.Activity

import com.calnovex.elizabeth.R
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener

import java.util.concurrent.atomic.AtomicBoolean

import app.sounds.util.logError

object MoPubAdsInitializer {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmStatic
    fun initializeMoPubSdk(activity: Activity, callback: () -> Unit) {
        logError("Initializing MoPub SDK")

        val config = SdkConfiguration.Builder(activity.getString(R.string.ad_favorites_banner)).build()
        // Both paths set the flag before the callback, so the callback can rely on it.
        if (MoPub.isSdkInitialized()) {
            initialized.set(true)
            // We have already initialized the MoPub SDK
            callback()
        } else {
            MoPub.initializeSdk(activity, config, object : SdkInitializationListener {
                override fun onInitializationFinished() {
                    initialized.set(true)
                    callback()
                }

            })
        }
    }
}
