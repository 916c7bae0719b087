/*
 * Suggest-audio screen that picks one of three banner setups from NorveDorSettings and sets up a
 * toolbar with an up button. Clicks on the suggest button go to a SuggestAudioClickListener built
 * with this activity.
 */
package com.fensavo.android.fram.presentation.suggestAudio

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.calnovex.elizabeth.R
import com.mopub.mobileads.MoPubView
import app.norvedor.settings.NorveDorSettings
import app.ads.init.MaxAdsInitializer
import app.base.SplashGateActivity
import ui.suggest.SuggestAudioClickListener
import app.sounds.util.hideView

class SuggestAudioActivity : SplashGateActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggest_audio)

        // With ads off, the banner is hidden. In MOPUB mode it is filled with the premium ad unit.
        // Any other mode hides it and lets MaxAdsInitializer place a banner in a separate layout.
        if (!NorveDorSettings.adsEnabled) {
            findViewById<MoPubView>(R.id.suggest_audio_banner)?.hideView()
        } else if (NorveDorSettings.adMode == AdMode.MOPUB) {
            // The ad unit id is set before loadAd below.
            findViewById<MoPubView>(R.id.suggest_audio_banner)
                ?.setAdUnitId(getString(R.string.ad_premium_banner))
            findViewById<MoPubView>(R.id.suggest_audio_banner)?.loadAd()
        } else {
            // MAX
            findViewById<MoPubView>(R.id.suggest_audio_banner)?.hideView()
            MaxAdsInitializer.addBannerAd(
                R.string.max_ad_suggest_audio_banner, R.id.suggest_audio_banner_layout, this
            )
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        setTitle(R.string.suggest_audio_title)

        findViewById<Toolbar>(R.id.toolbar)?.setTitle(R.string.suggest_audio_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<AppCompatButton>(R.id.suggest_audio_button)
            ?.setOnClickListener(SuggestAudioClickListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and acts as back; the
            // result still comes from super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
