/*
 * Sets up a screen from the how-to-share layout with a banner slot and a toolbar whose up arrow
 * acts as back. The banner takes one of three paths: it is hidden when ads are off; in MOPUB mode
 * the layout's MoPub view loads an ad; otherwise that view is hidden and a banner is added to a
 * separate container through MaxAdsInitializer.
 */
package com.fensavo.android.fram.presentation.howToShare

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.norvedor.settings.NorveDorSettings
import app.ads.init.MaxAdsInitializer
import app.base.SplashGateActivity
import app.sounds.util.hideView
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.calnovex.elizabeth.R
import com.mopub.mobileads.MoPubView

class HowToShareActivity : SplashGateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_to_share)

        if (!NorveDorSettings.adsEnabled) {
            findViewById<MoPubView>(R.id.how_to_share_banner)?.hideView()
        } else if (NorveDorSettings.adMode == AdMode.MOPUB) {
            // The ad unit id has to be set before loadAd, because MoPub uses it to know which
            // banner to request.
            findViewById<MoPubView>(R.id.how_to_share_banner)?.adUnitId =
                getString(R.string.ad_how_to_share_banner)
            findViewById<MoPubView>(R.id.how_to_share_banner)?.loadAd()
        } else {
            // The MoPub view is hidden so that only the banner added to the surrounding container
            // is shown.
            findViewById<MoPubView>(R.id.how_to_share_banner)?.hideView()
            MaxAdsInitializer.addBannerAd(
                R.string.max_ad_how_to_share_banner,
                R.id.how_to_share_banner_layout,
                this
            )
        }

        // The toolbar must become the action bar first, so that the supportActionBar calls below
        // act on it.
        setSupportActionBar(findViewById(R.id.toolbar))
        setTitle(R.string.how_to_share_title)

        // The title is also set directly on the toolbar view, not only through the activity title.
        findViewById<Toolbar>(R.id.toolbar)?.setTitle(R.string.how_to_share_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow reports android.R.id.home and is treated as back; every item, including
        // this one, still goes to the superclass, and its result is returned.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
