/*
 * Checks the share-instructions screen's title, back arrow and banner choice for each ad setting.
 * The `how_to_share_banner` view is a `MoPubView` that stays gone unless MOPUB mode is on; in MAX
 * mode a `MaxAdView` child is added to the banner layout instead, and with ads off neither
 * appears. Settings are restored after each test because they are static.
 */
package com.fensavo.android.fram.presentation.howToShare

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.norvedor.settings.NorveDorSettings
import com.applovin.mediation.ads.MaxAdView
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.mopub.mobileads.MoPubView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowToShareActivityTest {
    /**
     * Restores ads on with MAX mode, the state the first test runs with unchanged.
     */
    @After
    fun reset() {
        NorveDorSettings.adsEnabled = true
        NorveDorSettings.adMode = AdMode.MAX
    }

    private fun start() = Robolectric.buildActivity(HowToShareActivity::class.java).setup().get()

    /**
     * Counts only direct `MaxAdView` children of the layout, so 1 means one MAX banner was added
     * and 0 means none.
     */
    private fun maxBanners(activity: HowToShareActivity) =
        activity.requireViewById<ViewGroup>(R.id.how_to_share_banner_layout).let { layout ->
            (0 until layout.childCount).count { layout.getChildAt(it) is MaxAdView }
        }

    @Test
    fun showsThePageWithAMaxBannerAndGoesBackWithTheHomeArrow() {
        val activity = start()
        assertEquals(activity.getString(R.string.how_to_share_title), activity.requireViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.how_to_share_banner).visibility)
        assertEquals(1, maxBanners(activity))

        // The toolbar's home item must finish the activity rather than start anything.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moPubModeLoadsItsOwnBannerInstead() {
        NorveDorSettings.adMode = AdMode.MOPUB
        val activity = start()
        val banner = activity.requireViewById<MoPubView>(R.id.how_to_share_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        // The MoPub banner must use this screen's own ad unit string, and no MAX banner may be
        // added alongside it.
        assertEquals(activity.getString(R.string.ad_how_to_share_banner), banner.adUnitId)
        assertEquals(0, maxBanners(activity))
    }

    @Test
    fun adsOffShowsNoBanner() {
        NorveDorSettings.adsEnabled = false
        val activity = start()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.how_to_share_banner).visibility)
        assertEquals(0, maxBanners(activity))
    }
}
