/*
 * Shows every sound of every noise maker as a button grid that the toolbar's search field can
 * filter. onCreate starts the configured ad SDK, preloads the interstitial, gathers all sounds
 * synchronously, builds one ButtonItem per sound with its favorite state and installs the
 * ButtonsAdapter that the search listener later filters. Each sound click raises the shared
 * MainActivity.interstitialCounter, and each play calls maybeShowInterstitial. onResume also
 * requests the interstitial once its SDK is ready.
 */
package com.fensavo.android.fram.presentation.search

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.PopupMenu

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App
import app.norvedor.settings.NorveDorSettings
import app.sounds.candidates.FixedSoundFilter
import app.ads.init.MaxAdsInitializer
import app.ads.init.MoPubAdsInitializer
import app.ads.interstitial.SearchAdHandler
import app.base.SplashGateActivity
import app.sounds.list.item.ButtonItem
import app.audio.SoundPlayerApi
import app.favorites.repository.FavoritesRepositoryHolder
import app.favorites.repository.FavoritesRepositoryWrapper
import app.favorites.repository.SoundFavoriteChecker
import app.sounds.util.RingtoneSetter
import app.sounds.util.stripDiacritics

import com.google.android.material.snackbar.Snackbar
import com.fensavo.android.fram.data.config.NorveDorUrlProvider
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.media.SoundClickHandler
import com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication

import io.reactivex.Observable

class SearchActivity : SplashGateActivity() {

	/**
	 * Lazy, so the handler is first built inside an SDK-initialization callback.
	 */
	private val interstitialLazy: Lazy<SearchAdHandler> =
		lazy { SearchAdHandler(this) }

	private val soundMapper =
		FixedSoundFilter()

	/**
	 * Built when the list is first built, which reads favorites through its repository.
	 */
	private val soundClickHandlerLazy = lazy {
		SoundClickHandler(
			SoundPlayerApi.DEFAULT_PLAYER,
			this,
			onSoundPlayed = { maybeShowInterstitial() },
			onSoundClick = { MainActivity.interstitialCounter++ }
		)
	}

	private var adapter: ButtonsAdapter? = null

	// Shows the interstitial on every fourth count.
	fun maybeShowInterstitial() {
		val currentCount = MainActivity.interstitialCounter

		// Counts 4, 8 and 12 request the ad. 0 is excluded even though 0 % 4 == 0, and 5 or 6 do
		// nothing.
		if (currentCount > 0 && currentCount % 4 == 0) {
			val ad = interstitialLazy.value

			// The SDK for the current ad mode is initialized first, and the ad is shown in its
			// callback.
			if (NorveDorSettings.adMode == AdMode.MOPUB) {
				MoPubAdsInitializer.initializeMoPubSdk(this) {
					ad.show {}
				}
			} else {
				MaxAdsInitializer.initializeMaxSdk(this) {
					ad.show {}
				}
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only the request code goes to RingtoneSetter; resultCode and data are not passed on.
		RingtoneSetter.onWriteSettingsResult(this, requestCode)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_search)

		if (NorveDorSettings.adMode == AdMode.MOPUB) {
			MoPubAdsInitializer.initializeMoPubSdk(this) {
				interstitialLazy.value.loadAd()
			}
		} else {
			MaxAdsInitializer.initializeMaxSdk(this) {
				interstitialLazy.value.loadAd()
			}
		}

		setSupportActionBar(findViewById(R.id.search_toolbar))
		findViewById<Toolbar>(R.id.search_toolbar)?.title = ""
		title = ""

		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
		}

		// The cast throws ClassCastException if the application instance is not a
		// RaikkonenAppApplication. The sound list below is collected with blockingGet, so onCreate
		// waits until every noise maker's sound stream completes.
		val noiseMakers = (App.getInstance() as RaikkonenAppApplication).noiseMakerProvider.noiseMakers

		// Collect the sounds of every noise maker into one list.
		val sounds = Observable.fromArray(
			*noiseMakers.map { candidate ->
				soundMapper.getSoundsForCandidate(candidate.id)
			}.toTypedArray()
		)
			.flatMap { it }
			.toList()
			.blockingGet()

		// Each sound's favorite flag is read with blockingGet on this thread, one query per sound.
		// The tile color is the matching noise maker's color, falling back to colorPrimary when no
		// noise maker id matches.
		val items = sounds.map { sound ->
			ButtonItem(
				sound.id,
				sound.title,
				1,
				SoundFavoriteChecker(soundClickHandlerLazy.value.favoritesRepository)
					.isFavorite(sound.id)
					.blockingGet(),
				{ soundClickHandlerLazy.value.playSound(sound) },
				{ soundClickHandlerLazy.value.shareWhatsApp(sound) },
				{ soundClickHandlerLazy.value.shareGeneral(sound) },
				{ soundClickHandlerLazy.value.showSoundOptions(sound) },
				noiseMakers.firstOrNull { it.id == sound.noisemakerId }
					?.color
					?: R.color.colorPrimary,
				sound.backgroundDrawable
			)
		}.toMutableList()

		// The same favorites repository backs both the holder and the wrapper.
		adapter = ButtonsAdapter(
			items,
			R.color.colorPrimary,
			FavoritesRepositoryHolder(soundClickHandlerLazy.value.favoritesRepository),
			FavoritesRepositoryWrapper(soundClickHandlerLazy.value.favoritesRepository),
			ButtonsAdapter.AdapterMode.MODE_SEARCH
		)

		findViewById<RecyclerView>(R.id.search_recycler)?.also {
			it.adapter = adapter
		}

		// The span count comes from appMode's value and is applied only when the RecyclerView has
		// a GridLayoutManager.
		val manager = findViewById<RecyclerView>(R.id.search_recycler)?.layoutManager
		if (manager is GridLayoutManager) {
			manager.setSpanCount(NorveDorSettings.appMode.value)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.search_menu, menu)

		val menuItem = menu?.findItem(R.id.searchBar)

		val searchView = menuItem?.actionView as SearchView?

		searchView?.setQueryHint(getString(R.string.search_hint))
		searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

			override fun onQueryTextChange(query: String?): Boolean {
				// Until adapter is set, typing is ignored but still reported as handled.
				val currentAdapter = adapter
					?: return true

				// A blank or null query passes currentAdapter.items back unchanged. Otherwise only
				// items whose text contains the query are kept, after both go through
				// stripDiacritics and ignoring case, so "ring" matches "Big RING".
				when {
					query == null || query.isNullOrBlank() ->
						currentAdapter.updateItems(currentAdapter.items)
					else ->
						currentAdapter.items.filter { v ->
							v.text.stripDiacritics()
								.contains(query.stripDiacritics(), true)
						}.let(currentAdapter::updateItems)
				}

				return true
			}

			override fun onQueryTextSubmit(query: String?): Boolean {
				return true
			}
		})

		// Opens the search field expanded at once instead of as an icon.
		searchView?.isIconified = false

		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			// Unlike on the premium screen, Up is consumed here and not passed to super.
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onResume() {
		super.onResume()

		// Runs on every resume, including right after onCreate, so a show is requested each time
		// the screen returns to the foreground.
		if (NorveDorSettings.adMode == AdMode.MOPUB) {
			MoPubAdsInitializer.initializeMoPubSdk(this) {
				interstitialLazy.value.show {}
			}
		} else {
			MaxAdsInitializer.initializeMaxSdk(this) {
				interstitialLazy.value.show {}
			}
		}
	}
}
