/*
 * The home screen: it builds a tabbed pager of noise makers that are fetched synchronously during
 * creation, and it refreshes the toolbar title, cover image and scrim color whenever the page
 * changes. Ad SDK setup runs in both onCreate and onResume. NorveDorSettings.adMode picks MoPub or
 * Max, and each call passes a callback: the onCreate one loads the interstitial, the onResume one
 * shows it, and both run configureRemoveAds. configureRemoveAds adds promo subscriptions to the
 * shared disposables, which onDestroy clears. requestAppRate prompts at most once per activity
 * instance, and a successful return from the premium screen can rebuild the tabs through
 * setupTabs.
 */
package com.fensavo.android.fram.presentation.home.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fensavo.android.fram.data.config.NorveDorUrlProvider
import com.fensavo.android.fram.data.norveDor.NorveDorApi
import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.domain.norveDor.AppMode
import com.fensavo.android.fram.domain.rate.UserDislikeAppState
import com.fensavo.android.fram.presentation.ad.MaxSdkManagerSafeDisplayInterstitial
import com.fensavo.android.fram.presentation.ad.MoPubSdkManagerSafeDisplayInterstitial
import com.fensavo.android.fram.presentation.about.AboutActivity
import com.fensavo.android.fram.presentation.favorites.FavoritesActivity
import com.fensavo.android.fram.presentation.howToShare.HowToShareActivity
import com.fensavo.android.fram.presentation.premium.PremiumActivity
import com.fensavo.android.fram.presentation.search.SearchActivity
import com.fensavo.android.fram.presentation.suggestAudio.SuggestAudioActivity
import com.fensavo.android.fram.presentation.util.BlockableAppBarLayoutBehavior
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication
import app.App
import app.analytics.events.AboutClickEvent
import app.analytics.events.FavoritesClickEvent
import app.analytics.events.PageSelectedEvent
import app.analytics.events.RateMenuEvent
import app.analytics.events.ShareAppMenuClickEvent
import app.analytics.events.ShareMenuClickEvent
import app.analytics.events.StoreClickEvent
import app.analytics.events.SuggestAudioMenuEvent
import com.soundboard.android.app.core.candidates.CandidateFetcher
import app.norvedor.settings.NorveDorSettings
import app.ads.init.MaxAdsInitializer
import app.ads.init.MoPubAdsInitializer
import app.ads.interstitial.HomeAdHandler
import app.base.SplashGateActivity
import app.soundlist.SoundPagerAdapter
import app.home.PromoErrorHandler
import app.home.PromoSuccessHandler
import app.home.RandomSoundClickListener
import app.home.RateDialogButtonListener
import app.home.RemoveAdsClickListener
import app.home.ThumbsDownClickListener
import app.home.ThumbsUpClickListener
import app.home.ToolbarColorListener
import app.sounds.util.RingtoneSetter
import app.sounds.util.hideView
import app.sounds.util.logError
import app.sounds.util.openPlayStoreListing
import app.sounds.util.showView
import app.viewpager.PageSelectedListener
import hotchemi.android.rate.AppRate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : SplashGateActivity() {

  @JvmField
  var pagerAdapter: SoundPagerAdapter? = null
  /**
   * Lazy, so the HomeAdHandler is built on first use, which happens inside an ad SDK callback or
   * in showInterstitial.
   */
  private val homeInterstitial by lazy { HomeAdHandler(this) }
  /**
   * Collects the promo subscriptions made in configureRemoveAds; every initialization callback
   * adds one more.
   */
  @JvmField
  val disposables = CompositeDisposable()
  /**
   * Lets requestAppRate proceed only on its first call for this activity instance.
   */
  private val reviewPrompted = AtomicBoolean(false)
  private val candidateFetcher = CandidateFetcher()

  /**
   * getAndSet(true) returns the previous value, so the first call sees false and continues while
   * every later call returns at once. The AppRate singleton is read reflectively; if it holds an
   * AppRate the custom thumbs dialog is used, otherwise the library's own conditional dialog is
   * used.
   */
  fun requestAppRate(isPlayStoreReviewEnabled: Boolean) {
    if (reviewPrompted.getAndSet(true)) {
      return
    }
    try {
      // Reads the AppRate instance held in its private static field
      val field = AppRate::class.java.getDeclaredField("singleton")
      field.isAccessible = true
      if (field.isAccessible) {
        // get(null) reads a static field, so no receiver is needed; a null result is not an
        // AppRate and goes to the else branch.
        val appRate = field.get(null)
        if (appRate is AppRate) {
          showSatisfactionDialog(appRate, isPlayStoreReviewEnabled)
        } else {
          AppRate.showRateDialogIfMeetsConditions(this)
        }
      }
    } catch (e: Exception) {
      // Any reflection failure, such as a missing field, is logged to logcat and to Crashlytics,
      // and the library's conditional dialog still runs, so a rating prompt remains possible.
      Log.e("SONSP", "Error accessing field via reflection", e)
      Log.e("CW", "Error accessing field via reflection")
      FirebaseCrashlytics.getInstance().log("Error accessing field via reflection")
      FirebaseCrashlytics.getInstance().log(e.message ?: "no_message_for_exception")
      FirebaseCrashlytics.getInstance().recordException(e)
      AppRate.showRateDialogIfMeetsConditions(this)
    }
  }

  private fun showSatisfactionDialog(
    appRate: AppRate,
    isPlayStoreReviewEnabled: Boolean
  ) {
    // The custom dialog follows the same launch and day thresholds that onCreate configured on
    // AppRate.
    if (!appRate.shouldShowRateDialog()) {
      return
    }

    // A stored UserDislikeAppState with dislike set suppresses the dialog for good; when nothing
    // is cached, state is null and the dialog proceeds.
    val state = App.getInstance().cacheModule()
      .get("1cda4d73-4cbe-41a4-adc0-b63c89562e51", UserDislikeAppState::class) as UserDislikeAppState?
    if (state != null && state.dislike) {
      Log.e("POTATO", "User dislike app != null")
      return
    }

    // main_layout only supplies layout params for inflation; attachToRoot is false, so the view
    // goes into the dialog and not into the layout.
    val layout = findViewById<FrameLayout>(R.id.main_layout) ?: return
    val view = layoutInflater.inflate(R.layout.dialog_app_satisfaction, layout, false)

    // show() returns the dialog, which is passed to both listeners so they can dismiss it.
    val dialog = AlertDialog.Builder(this).setView(view).show()

    view.findViewById<ImageButton>(R.id.thumb_down_button).setOnClickListener(ThumbsDownClickListener(dialog))
    view.findViewById<ImageButton>(R.id.thumb_up_button).setOnClickListener(
      ThumbsUpClickListener(
        dialog,
        this,
        appRate,
        isPlayStoreReviewEnabled
      )
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.e("POTATO", "onCreate()")
    setContentView(R.layout.activity_main)

    // Runs once the chosen ad SDK reports that it is initialized.
    val onAdsInitialized = {
      homeInterstitial.loadAd()
      configureRemoveAds(this)
    }

    // Any adMode other than MOPUB falls through to Max.
    if (NorveDorSettings.adMode == AdMode.MOPUB) {
      MoPubAdsInitializer.initializeMoPubSdk(this, onAdsInitialized)
    } else {
      MaxAdsInitializer.initializeMaxSdk(this, onAdsInitialized)
    }

    setSupportActionBar(findViewById(R.id.toolbar))
    // setupTabs blocks the main thread until every candidate has been fetched.
    setupTabs()

    // Rate prompt configuration
    val appRate = AppRate.with(this)
    // With these values the prompt needs no minimum install age and at least three launches, and
    // after "later" it waits two days; monitor() records this launch toward those counts.
    appRate.setInstallDays(0)
    appRate.setLaunchTimes(3)
    appRate.setRemindInterval(2)
    appRate.setShowLaterButton(true)
    appRate.setOnClickButtonListener(RateDialogButtonListener.INSTANCE)
    appRate.monitor()

    // In ALT mode the app bar collapses without animation, and the blockable behavior stops it
    // being dragged open; the cast requires the layout to declare BlockableAppBarLayoutBehavior.
    if (NorveDorSettings.appMode == AppMode.ALT) {
      println("Deactivating...")
      // Collapse the app bar and keep it from being scrolled open
      findViewById<AppBarLayout>(R.id.fram_app_bar_layout)?.setExpanded(false, false)
      val params = findViewById<AppBarLayout>(R.id.fram_app_bar_layout).layoutParams as CoordinatorLayout.LayoutParams
      (params.behavior as BlockableAppBarLayoutBehavior).scrollEnabled = false
    }
    findViewById<FloatingActionButton>(R.id.home_shuffle_fab)
      ?.setOnClickListener(RandomSoundClickListener(this))
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    menuInflater.inflate(R.menu.home_menu, menu)
    return true
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposing pending promo requests keeps their handlers from touching this destroyed activity.
    disposables.clear()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    // Each branch tracks its analytics event before acting. The method always returns super's
    // result, even for items handled here.
    when (item.itemId) {
      R.id.home_menu_favorites -> {
        FavoritesClickEvent().track()
        val intent = Intent(this, FavoritesActivity::class.java)
        startActivity(intent)
      }
      R.id.home_menu_about -> {
        AboutClickEvent().track()
        val intent = Intent(this, AboutActivity::class.java)
        startActivity(intent)
      }
      R.id.home_menu_premium -> {
        StoreClickEvent().track()
        val intent = Intent(this, PremiumActivity::class.java)
        // Request code 931 is matched in onActivityResult to decide whether to rebuild the tabs.
        startActivityForResult(intent, 931)
      }
      R.id.home_menu_suggest_audio -> {
        SuggestAudioMenuEvent().track()
        val intent = Intent(this, SuggestAudioActivity::class.java)
        startActivity(intent)
      }
      R.id.home_menu_rate -> {
        RateMenuEvent().track()
        openPlayStoreListing(this, packageName)
      }
      R.id.home_menu_share -> {
        ShareMenuClickEvent().track()
        val intent = Intent(this, HowToShareActivity::class.java)
        startActivity(intent)
      }
      R.id.home_menu_share_app -> {
        ShareAppMenuClickEvent().track()
        // startActivity throws when no app can handle ACTION_SEND; the catch logs the error
        // instead of crashing.
        try {
          val shareIntent: Intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_string))
            .setType("text/plain")
          startActivity(shareIntent)
        } catch (e: Exception) {
          logError("Error attempting to share", e)
        }
      }
      R.id.home_menu_search -> {
        NorveDorUrlProvider.logEvent("search_menu_click")
        val intent = Intent(this, SearchActivity::class.java)
        startActivity(intent)
      }
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    Log.e("POTATO", "onResume()")

    // This runs on every resume, including right after onCreate. The callback shows the
    // interstitial and runs configureRemoveAds again, which adds another promo subscription each
    // time.
    val onAdsInitialized = {
      homeInterstitial.show { /* Do Nothing */ }
      configureRemoveAds(this)
    }

    if (NorveDorSettings.adMode == AdMode.MOPUB) {
      MoPubAdsInitializer.initializeMoPubSdk(this, onAdsInitialized)
    } else {
      MaxAdsInitializer.initializeMaxSdk(this, onAdsInitialized)
    }
  }

  private fun setupTabs() {

    // toList collects the whole stream, and blockingGet waits for it on the calling thread.
    val noiseMakers = candidateFetcher.fetchCandidates()
      .toList()
      .blockingGet()
    // With a single noise maker the toolbar margins are zeroed, and further down the tab strip is
    // hidden, since one page needs no tabs.
    if (noiseMakers.size < 2) {
      val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
      if (toolbar.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(0, 0, 0, 0)
        toolbar.requestLayout()
      }
    }

    val adapter = SoundPagerAdapter(noiseMakers, supportFragmentManager)
    pagerAdapter = adapter

    // Set up the ViewPager with the sections adapter.
    val viewPager = findViewById<ViewPager>(R.id.home_tabs_viewpager)
    // Keeps up to 15 pages on each side alive, so swiping back and forth does not recreate their
    // fragments.
    viewPager?.offscreenPageLimit = 15
    viewPager?.adapter = adapter

    // Maps the selected page index to its noise maker, refreshes the header and records the
    // position on the adapter.
    val pageSelectedListener = PageSelectedListener {
      val noiseMaker = adapter.noiseMakers[it]
      updateHeader(noiseMaker)
      adapter.selectedPosition = it
    }

    // A rebuild drops the previous adapter's listener; setupWithViewPager below adds the tabs' own
    // again.
    viewPager?.clearOnPageChangeListeners()
    viewPager?.addOnPageChangeListener(pageSelectedListener)

    findViewById<TabLayout>(R.id.home_tabs_tab_layout)?.setupWithViewPager(viewPager)

    // ViewPager does not report its initial page as selected, so the header for page 0 is set
    // here; this index needs a non-empty list.
    updateHeader(adapter.noiseMakers[0])

    if (noiseMakers.size < 2) {
      findViewById<TabLayout>(R.id.home_tabs_tab_layout)?.hideView()
    }
  }

  private fun updateHeader(noiseMaker: NoiseMaker) {

    // Every header change, including the initial one, is tracked as a page-selected event.
    PageSelectedEvent(noiseMaker.name).track()

    val toolBar = findViewById<Toolbar>(R.id.toolbar)
    toolBar?.title = noiseMaker.name
    title = noiseMaker.name

    val imageView = findViewById<ImageView>(R.id.cover_image)
    val resources = resources
    val imageResId: Int = noiseMaker.coverImage
    val uriString = java.lang.StringBuilder()
      .append("android.resource://com.calnovex.elizabeth/")
      .append(resources.getResourceTypeName(imageResId))
      .append('/')
      .append(resources.getResourceEntryName(imageResId))
      .toString()
    val uri = Uri.parse(uriString)

    Log.e("POTATO", "URI STRING = $uri")

    // Cross-fades over 300 ms. skipMemoryCache(true) means each load comes from the disk cache or
    // the resource, never from memory.
    Glide
      .with(this)
      .load(imageResId)
      .transition(DrawableTransitionOptions.withCrossFade(300))
      .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
      .into(imageView)

    val colorPrimary = noiseMaker.color

    val layout = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
    // The animation starts from the scrim's current color, so a quick page change blends from
    // whatever is shown at that moment.
    val oldColor = (layout?.contentScrim as? ColorDrawable)?.color

    val newColor = ContextCompat.getColor(this, colorPrimary)
    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), oldColor, newColor)
    colorAnimation.duration = 250
    // ToolbarColorListener receives each interpolated color during the 250 ms animation.
    colorAnimation.addUpdateListener(ToolbarColorListener(this))
    colorAnimation.start()
  }

  /*
    Shows an interstitial ad when the interstitial counter reaches 5, 10 or 15, and after that
    on every multiple of 4.
 */
  fun maybeShowInterstitial() {
    // Worked counts: 5, 10 and 15 show an ad; 4, 8 and 12 do not, because the modulo branch also
    // needs a value above 15; 16, 20 and 24 show one. This method only reads the counter and never
    // changes it.
    when (interstitialCounter) {
      5, 10, 15 -> showInterstitial()
    }
    if (interstitialCounter % 4 == 0 && interstitialCounter > 15) {
      showInterstitial()
    }
  }

  private fun showInterstitial() {
    // The safe-display wrapper is passed as the initialization callback, so the interstitial is
    // shown only once the SDK reports that it is ready.
    if (NorveDorSettings.adMode == AdMode.MOPUB) {
      MoPubAdsInitializer.initializeMoPubSdk(this, MoPubSdkManagerSafeDisplayInterstitial(homeInterstitial))
    } else {
      MaxAdsInitializer.initializeMaxSdk(this, MaxSdkManagerSafeDisplayInterstitial(homeInterstitial))
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // The tabs are rebuilt only when the premium screen returns RESULT_OK with data whose
    // FORCE_RELOAD_CANDIDATES extra is true. Every other request code goes to RingtoneSetter to
    // handle the write-settings permission result.
    if (requestCode == 931) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        if (data.getBooleanExtra("FORCE_RELOAD_CANDIDATES", false)) {
          setupTabs()
        }
      }
    } else {
      RingtoneSetter.onWriteSettingsResult(this, requestCode)
    }
  }

  companion object {
    /**
     * Kept in the companion, so one counter is shared by all MainActivity instances and survives
     * activity recreation within the process.
     */
    var interstitialCounter = 0

    @JvmStatic
    private fun configureRemoveAds(activity: MainActivity) {
      Log.e("POTATO", "Configure Remvoe Ads Called")
      val moreSoundsButton = activity.findViewById<Button>(R.id.home_more_sounds_button)
      moreSoundsButton?.hideView()
      if (NorveDorSettings.adsEnabled) {
        val bottomLayout = activity.findViewById<ConstraintLayout>(R.id.bottom_layout)
        bottomLayout?.showView()
      } else {
        val bottomLayout = activity.findViewById<ConstraintLayout>(R.id.bottom_layout)
        bottomLayout?.hideView()
      }
      val button = activity.findViewById<Button>(R.id.home_remove_ads_button)
      button?.setOnClickListener(RemoveAdsClickListener(activity))
      activity.disposables.add(NorveDorApi
        .getInstance()
        .getGalnoNo((App.getInstance() as RaikkonenAppApplication).promoUrlProvider.promoUrl)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          PromoSuccessHandler(activity),
          PromoErrorHandler(activity)
        ))
    }
  }
}
