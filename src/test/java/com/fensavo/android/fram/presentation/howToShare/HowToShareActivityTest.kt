package com.fensavo.android.fram.presentation.howToShare

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.norvedor.settings.NorveDorSettings
import com.applovin.mediation.ads.MaxAdView
import com.calnovex.elizabeth.R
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
    @After
    fun reset() {
        NorveDorSettings.adsEnabled = true
    }

    private fun start() = Robolectric.buildActivity(HowToShareActivity::class.java).setup().get()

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

        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adsOffShowsNoBanner() {
        NorveDorSettings.adsEnabled = false
        val activity = start()
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.how_to_share_banner).visibility)
        assertEquals(0, maxBanners(activity))
    }
}
