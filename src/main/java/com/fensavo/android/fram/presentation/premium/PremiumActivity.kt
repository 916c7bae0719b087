/*
 * Builds the premium screen: it places a banner according to the ad settings, sets up the toolbar
 * with an Up button, wires the remove-ads button to RemoveAdsClickListener and decides which offer
 * layouts are visible. When ads are disabled, the banner and the remove-ads offer are hidden and
 * store_empty_state is shown instead. The disposables container is cleared in onDestroy.
 */
package com.fensavo.android.fram.presentation.premium

import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar

import app.norvedor.settings.NorveDorSettings
import app.ads.init.MaxAdsInitializer
import app.base.SplashGateActivity
import app.premium.RemoveAdsClickListener
import app.sounds.util.hideView
import app.sounds.util.showView

import com.fensavo.android.fram.domain.norveDor.AdMode
import com.calnovex.elizabeth.R
import com.mopub.mobileads.MoPubView

import io.reactivex.disposables.CompositeDisposable

class PremiumActivity : SplashGateActivity() {

    @JvmField
    val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_premium)

        // There are three cases. If ads are off, the MoPub banner is hidden. In MOPUB mode it gets
        // the premium ad unit and loads. In any other mode it is hidden and a MAX banner is added
        // instead.
        if (!NorveDorSettings.adsEnabled) {
            findViewById<MoPubView>(R.id.premium_banner)?.hideView()
        } else if (NorveDorSettings.adMode == AdMode.MOPUB) {
            findViewById<MoPubView>(R.id.premium_banner)?.setAdUnitId(getString(R.string.ad_premium_banner))
            findViewById<MoPubView>(R.id.premium_banner)?.loadAd()
        } else {
            findViewById<MoPubView>(R.id.premium_banner)?.hideView()

            // The MAX banner goes into the premium_banner_layout container, not into the MoPubView
            // hidden just above.
            MaxAdsInitializer.addBannerAd(R.string.max_ad_premium_banner, R.id.premium_banner_layout, this)
        }

        setSupportActionBar(findViewById(R.id.toolbar))

        setTitle(R.string.premium_title)

        findViewById<Toolbar>(R.id.toolbar)?.setTitle(R.string.premium_title)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        findViewById<AppCompatButton>(R.id.remove_ads_button)?.setOnClickListener(RemoveAdsClickListener(this))

        var hideRemoveAds = false

        if (!NorveDorSettings.adsEnabled) {
            findViewById<LinearLayout>(R.id.remove_ads_layout)?.hideView()
            hideRemoveAds = true
        }

        // unlock_dilma_layout is hidden on every path, so the block below adds only the
        // store_empty_state change.
        findViewById<LinearLayout>(R.id.unlock_dilma_layout)?.hideView()

        if (hideRemoveAds) {
            findViewById<LinearLayout>(R.id.remove_ads_layout)?.hideView()
            findViewById<LinearLayout>(R.id.unlock_dilma_layout)?.hideView()
            findViewById<LinearLayout>(R.id.store_empty_state)?.showView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        disposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // After onBackPressed, the Up item still falls through to super, and super's result is
        // returned.
        return super.onOptionsItemSelected(item)
    }
}
