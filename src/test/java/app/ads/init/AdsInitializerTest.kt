/*
 * Runs both ad initializers and the MAX banner helper against a plain Robolectric activity. It
 * checks that each callback fires only after its SDK's initialized flag is set, and that the
 * banner is sized from resources.
 */
package app.ads.init

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxAdView
import com.calnovex.elizabeth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsInitializerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun eachSdkCallsBackOnceInitialized() {
        val seen = mutableListOf<Boolean>()
        // Each callback records the initialized flag as it stands when the callback runs, so a
        // false would mean the callback came too early.
        MoPubAdsInitializer.initializeMoPubSdk(activity) { seen += MoPubAdsInitializer.initialized.get() }
        MaxAdsInitializer.initializeMaxSdk(activity) { seen += MaxAdsInitializer.initialized.get() }
        // Runs work posted to the main looper; any callback that has not run by then is missing
        // from seen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), seen)
    }

    @Test
    fun maxBannerFillsTheBannerLayout() {
        val layout = FrameLayout(activity).apply { id = View.generateViewId() }
        // The container goes into the content view before addBannerAd, which receives only its id
        // and the activity.
        activity.setContentView(layout)
        MaxAdsInitializer.addBannerAd(R.string.ad_favorites_banner, layout.id, activity)
        val banner = layout.getChildAt(0)
        assertTrue(banner is MaxAdView)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.max_banner_height), banner.layoutParams.height)
    }
}
