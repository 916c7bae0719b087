/*
 * Shows the user's favorite sounds as a grid of buttons, with banner and interstitial ads from
 * either the MoPub or the Max SDK, chosen by NorveDorSettings.adMode. onCreate loads the
 * interstitial and banner, reads the favorites synchronously, wraps each sound in a ButtonItem
 * whose actions call the shared SoundClickHandler, and attaches a ButtonsAdapter. onResume shows
 * the loaded interstitial once the chosen SDK is initialized. SoundClickHandler callbacks remove
 * unfavorited sounds from the adapter and count actions in MainActivity.interstitialCounter, which
 * decides when another interstitial appears.
 */
package com.fensavo.android.fram.presentation.favorites

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.App
import app.norvedor.settings.NorveDorSettings
import app.sounds.model.Sound
import app.ads.init.MaxAdsInitializer
import app.ads.init.MoPubAdsInitializer
import app.ads.interstitial.FavoritesAdHandler
import app.audio.SoundPlayerApi
import app.favorites.repository.FavoritesRepositoryHolder
import app.favorites.repository.FavoritesRepositoryWrapper
import app.favorites.repository.SoundFavoriteChecker
import app.base.SplashGateActivity
import app.sounds.list.item.ButtonItem
import app.sounds.util.RingtoneSetter
import app.sounds.util.hideView
import app.sounds.util.showView
import com.fensavo.android.fram.domain.favorites.FetchFavoritesSoundsUseCase
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.presentation.ad.MaxSdkManager
import com.fensavo.android.fram.presentation.ad.MoPubSdkManager
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.media.SoundClickHandler
import com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.mopub.mobileads.MoPubView

class FavoritesActivity : SplashGateActivity() {

    /**
     * Lazy, so the handler is created on first use, in onCreate's SDK callback or later, and the
     * same instance is used for loading and showing.
     */
    private val favoritesInterstitial by lazy { FavoritesAdHandler(this) }

    private var adapter: ButtonsAdapter? = null
    private val fetchSoundsUseCase = FetchFavoritesSoundsUseCase()
    /**
     * The first lambda drops the sound from the visible list, the second checks whether an
     * interstitial is due, and the third increments the counter shared with MainActivity.
     */
    private val soundClickHandler = SoundClickHandler(
            SoundPlayerApi.DEFAULT_PLAYER,
            this,
            { s: Sound ->
                // Remove the sound from the list
                adapter?.let { buttonsAdapter ->
                    val curItems = ArrayList<ButtonItem>()
                    // currentList is read-only, so a mutable copy is made; submitting a new list
                    // instance also lets the adapter diff it against the old one.
                    curItems.addAll(buttonsAdapter.currentList)
                    // Only the first item whose soundId matches is removed; if none matches,
                    // nothing is submitted.
                    val refreshItem = curItems.firstOrNull { it.soundId == s.id }
                    refreshItem?.let {
                        curItems.remove(refreshItem)
                        buttonsAdapter.submitList(curItems)
                    }
                }
                // A null adapter gives a null itemCount, which is not equal to 0, so the empty
                // state is not shown.
                if (adapter?.itemCount == 0) {
                    findViewById<RelativeLayout>(R.id.empty_state)?.visibility = View.VISIBLE
                }
            },
            { showInterstitialIfDue() },
            { MainActivity.interstitialCounter++ },
            {}
    )

    // Shows an interstitial on every fourth counted action
    private fun showInterstitialIfDue() {
        val interstitialCounter = MainActivity.interstitialCounter
        // Excludes 0 so nothing shows before any counted action; counts 4, 8 and 12 show an ad,
        // while 5 or 7 do not.
        if (interstitialCounter > 0 && interstitialCounter % 4 == 0) {
            val interstitialAdHandler = favoritesInterstitial
            if (NorveDorSettings.adMode == AdMode.MOPUB) {
                MoPubSdkManager.safeDisplayInterstitial(this, interstitialAdHandler)
            } else {
                MaxSdkManager.safeDisplayInterstitial(this, interstitialAdHandler)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen can display the interstitial loaded in
        // onCreate.
        if (NorveDorSettings.adMode == AdMode.MOPUB) {
            MoPubAdsInitializer.initializeMoPubSdk(this) {
                favoritesInterstitial.show {}
            }
        } else {
            MaxAdsInitializer.initializeMaxSdk(this) {
                favoritesInterstitial.show {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every returned request code is passed on; RingtoneSetter decides which one it handles.
        RingtoneSetter.onWriteSettingsResult(this, requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)

        if (NorveDorSettings.adMode == AdMode.MOPUB) {
            MoPubAdsInitializer.initializeMoPubSdk(this) {
                favoritesInterstitial.loadAd()
            }
        } else {
            MaxAdsInitializer.initializeMaxSdk(this) {
                favoritesInterstitial.loadAd()
            }
        }

        // With ads disabled the MoPub banner is hidden, and the Max banner is never added.
        if (!NorveDorSettings.adsEnabled) {
            findViewById<MoPubView>(R.id.favorites_banner)?.hideView()
        } else {
            if (NorveDorSettings.adMode == AdMode.MOPUB) {
                findViewById<MoPubView>(R.id.favorites_banner)?.adUnitId = getString(R.string.ad_favorites_banner)
                findViewById<MoPubView>(R.id.favorites_banner)?.loadAd()
            } else {
                // In Max mode the MoPub view stays in the layout but hidden, and the Max banner
                // goes into favorites_banner_layout.
                findViewById<MoPubView>(R.id.favorites_banner)?.hideView()
                MaxAdsInitializer.addBannerAd(R.string.max_ad_favorites_banner, R.id.favorites_banner_layout, this)
            }
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        setTitle(R.string.favorite_title)
        findViewById<Toolbar>(R.id.toolbar)?.setTitle(R.string.favorite_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Used below to color each button by the noise maker whose id matches the sound's
        // noisemakerId.
        val selectedNoiseMakers = ((App.getInstance() as RaikkonenAppApplication).noiseMakerProvider.noiseMakers)

        // Waits for the whole favorites list before building any item, so the grid starts out
        // complete.
        val list: List<Sound> = fetchSoundsUseCase.execute().toList().blockingGet()

        if (list.isNotEmpty()) {
            val listOfSounds: List<ButtonItem> = list
                    .map { sound ->
                        ButtonItem(sound.id,
                                sound.title,
                                1,
                                SoundFavoriteChecker(soundClickHandler.favoritesRepository).isFavorite(sound.id).blockingGet(),
                                { soundClickHandler.playSound(sound) },
                                { soundClickHandler.shareWhatsApp(sound) },
                                { soundClickHandler.shareGeneral(sound) },
                                { soundClickHandler.showSoundOptions(sound) },
                                selectedNoiseMakers.firstOrNull { noiseMaker -> noiseMaker.id == sound.noisemakerId }?.color
                                        ?: R.color.colorPrimary,
                                sound.backgroundDrawable)
                    }.toList()

            adapter = ButtonsAdapter(listOfSounds, R.color.colorPrimary, FavoritesRepositoryHolder(soundClickHandler.favoritesRepository), FavoritesRepositoryWrapper(soundClickHandler.favoritesRepository),
                    ButtonsAdapter.AdapterMode.MODE_FAVORITES) {
                // Elvis binds tighter than <=, so this reads (itemCount ?: 0) <= 1: with one item
                // left or no adapter, the empty state replaces the grid.
                if (adapter?.itemCount ?: 0 <= 1) {
                    findViewById<RelativeLayout>(R.id.empty_state)?.showView()
                    findViewById<RecyclerView>(R.id.favorites_recycler)?.hideView()
                }
            }
            findViewById<RecyclerView>(R.id.favorites_recycler)?.adapter = adapter
            val lm = findViewById<RecyclerView>(R.id.favorites_recycler)?.layoutManager
            // If the RecyclerView has no GridLayoutManager, the method returns here and the span
            // count keeps its layout default.
            val manager = lm as? GridLayoutManager ?: return
            // The column count comes from appMode.value, so a value of 3 gives three buttons per
            // row.
            manager.setSpanCount(NorveDorSettings.appMode.value)
        } else {
            // No favorites means no adapter is created, and adapter stays null for the click
            // handler's callbacks.
            findViewById<RelativeLayout>(R.id.empty_state)?.visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.favorites_recycler)?.hideView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also runs in Max mode, where the MoPub view was only hidden.
        findViewById<MoPubView>(R.id.favorites_banner)?.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like Back; super is still called afterward.
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
