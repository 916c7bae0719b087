/*
 * Runs the guardian screen: a ViewPager2 of GuardianFragment pages, one per noise maker cover
 * image, with sound playback, an eight-second countdown, ads and a rate prompt. onResume calls
 * playSound, which may play a random clip through the pager adapter and then posts
 * TimerRestartRunnable on handler eight seconds later. It also restarts countdownTimer, which
 * retitles the screen each second and advances the pager. onPause clears handler and cancels the
 * timer, while the 16-second AdRepeatRunnable lives on adHandler until onDestroy. showRatePrompt
 * runs at most once per activity instance and may lead to showSatisfactionDialog.
 */
package com.fensavo.android.fram.presentation.guardian

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.App
import app.ads.init.MaxAdsInitializer
import app.ads.init.MoPubAdsInitializer
import app.ads.interstitial.GuardianAdHandler
import app.audio.SoundPlayerApi
import app.base.SplashGateActivity
import app.guardian.RemoveAdsClickListener
import app.guardian.AdRepeatRunnable
import app.guardian.GuardianFragment
import app.guardian.PlayButtonClickListener
import app.guardian.GuardianPageListener
import app.guardian.PlayButtonToggleListener
import app.guardian.PromoErrorConsumer
import app.guardian.GalnoNoConsumer
import app.guardian.RateClickListener
import app.guardian.ShareClickListener
import app.guardian.ThumbsDownListener
import app.guardian.ThumbsUpListener
import app.guardian.TimerRestartRunnable
import app.norvedor.settings.NorveDorSettings
import com.fensavo.android.fram.data.norveDor.NorveDorApi
import com.fensavo.android.fram.domain.guardian.GuardianInfo
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.domain.rate.UserDislikeAppState
import com.fensavo.android.fram.presentation.media.SoundClickHandler
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import hotchemi.android.rate.AppRate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class GuardianActivity : SplashGateActivity() {

    /**
     * Supplies one page per noise maker and holds the sound state that playRandomSound changes.
     * currentSound starts null, and while it is null, clips play without being bound to a page.
     */
    class GuardianPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            // The page count comes from the lazily built noiseMakerInfos, so the first call reads
            // the providers.
            return noiseMakerInfos.size
        }

        override fun createFragment(position: Int): Fragment {
            val guardianFragment = GuardianFragment()
            // Each page gets its GuardianInfo through the argument bundle, which fragment
            // arguments keep across recreation by the state adapter.
            guardianFragment.arguments = Bundle().apply { putSerializable("ARGUMENT_GUARDIAN_INFO", noiseMakerInfos[position]) }
            return guardianFragment
        }

        /**
         * Created on first access, with the adapter's activity as context and the default player.
         */
        @JvmField
        val soundClickHandler: Lazy<SoundClickHandler> = lazy {
            SoundClickHandler(SoundPlayerApi.Holder.DEFAULT_PLAYER, activity)
        }

        /**
         * Built once, on first use: each cover image is paired with a clip drawn at random, so two
         * pages can share a clip. An empty clip list makes random() throw NoSuchElementException.
         */
        private val noiseMakerInfos: List<GuardianInfo> by lazy {
            val sounds = (App.getInstance() as RaikkonenAppApplication).soundClipProvider.soundClips
            (App.getInstance() as RaikkonenAppApplication).noiseMakerProvider.noiseMakers.map { it.coverImage }.map {
                val sound = sounds.random()
                GuardianInfo(it, sound.resource, sound.title)
            }
        }

        /**
         * Every sound clip as an image-less GuardianInfo, in provider order; this is the pool that
         * playRandomSound draws from.
         */
        val soundInfos: List<GuardianInfo> by lazy {
            val sounds = (App.getInstance() as RaikkonenAppApplication).soundClipProvider.soundClips
            sounds.map {
                GuardianInfo(null, it.resource, it.title)
            }
        }

        @JvmField
        var currentInfo : GuardianInfo? = null

        var currentSound : GuardianFragment? = null

        /**
         * Records the new pick in currentInfo. With no current fragment, the clip is played
         * directly if it has a sound. With a fragment, the fragment is rebound first and the sound
         * is read back from its guardianInfo, so what plays is whatever the fragment holds after
         * binding. The sound text is updated in every case, and left blank when the info has no
         * text.
         */
        fun playRandomSound() {
            val current = currentSound
            val newInfo = soundInfos.random()
            currentInfo = newInfo
            if (current == null && newInfo.sound != null) {
                SoundPlayerApi.Holder.DEFAULT_PLAYER.play(newInfo.sound, {}, {})
            } else if (current != null) {
                current.bindGuardian(newInfo, true)
                val currentSound = current.guardianInfo?.sound
                currentSound?.let { soundRes ->
                    SoundPlayerApi.Holder.DEFAULT_PLAYER.play(soundRes, {}, {})
                }
            }
            if (activity is GuardianActivity) {
                activity.findViewById<TextView>(R.id.guardian_sound_text)?.apply {
                    text = newInfo.soundText ?: ""
                }
            }
        }

        val pendingSounds = mutableSetOf<Pair<GuardianFragment, Int>>()
    }

    /**
     * Read by the countdown on each tick; onCreate swaps it for the single-noise-maker wording.
     */
    private var titleTextRes = R.string.guardian_swipe_title

    /**
     * Created on first access; in onCreate that happens when the ad SDK initializer invokes the
     * load callback.
     */
    @JvmField
    val guardianInterstitial: Lazy<GuardianAdHandler> = lazy { GuardianAdHandler(this) }

    /**
     * Returns the one lazily created adapter, so the pager and playSound share the same sound
     * state.
     */
    fun getAdapter() : GuardianPagerAdapter {
        return _adapter.value
    }

    private val _adapter: Lazy<GuardianPagerAdapter> = lazy {
        GuardianPagerAdapter(this)
    }

    /**
     * Carries the TimerRestartRunnable posts from playSound; onPause empties it.
     */
    val handler = Handler()

    /** Carries AdRepeatRunnable; onPause leaves it running and onDestroy clears it. */
    @JvmField
    val adHandler = Handler()

    /**
     * Gains one promo subscription on every onResume and is cleared only in onDestroy.
     */
    private val disposables = CompositeDisposable()

    fun showRatePrompt(playStoreReviewEnabled : Boolean) {
        // getAndSet makes this run at most once per activity instance; later calls, even from
        // other threads, return at once.
        if (reviewPrompted.getAndSet(true)) {
            return
        }
        // If the static field holds an AppRate, the custom satisfaction dialog is shown.
        // Otherwise, or if any exception occurs, it falls back to AppRate.showRateDialogIfMeetsConditions(this).
        try {
            // Access private field 'singleton' using reflection
            val field = AppRate::class.java.getDeclaredField("singleton")
            field.isAccessible = true

            if (field.isAccessible) {
                // Retrieve static field value (instance is null for static fields)
                val fieldValue: Any? = field.get(null)
                if (fieldValue is AppRate) {
                    showSatisfactionDialog(fieldValue, playStoreReviewEnabled)
                } else {
                    AppRate.showRateDialogIfMeetsConditions(this)
                }
            }
        } catch (e: Exception) {
            // A failed reflection is reported to logcat and Crashlytics, then still falls back to
            // the plain AppRate dialog when AppRate's conditions are met.
            Log.e("SONSP", "Error accessing field via reflection", e)
            Log.e("CW", "Error accessing field via reflection")
            FirebaseCrashlytics.getInstance().log("Error accessing field via reflection")
            FirebaseCrashlytics.getInstance().log(e.message ?: "no_message_for_exception")
            FirebaseCrashlytics.getInstance().recordException(e)
            AppRate.showRateDialogIfMeetsConditions(this)
        }
    }

    fun showSatisfactionDialog(appRate: AppRate, playStoreReviewEnabled : Boolean) {

        // AppRate's launch and remind conditions, set up in onCreate, gate the custom dialog as
        // well.
        if (!appRate.shouldShowRateDialog()) {
            return
        }
        val store = App.getInstance().cacheModule()
        val response = store["1cda4d73-4cbe-41a4-adc0-b63c89562e51", UserDislikeAppState::class]
        // A stored dislike answer suppresses the dialog; a missing entry counts as no dislike.
        if (response != null && response.dislike) {
            Log.e("POTATO", "User dislike app != null")
            return
        }

        // Without the root layout no dialog is shown. The root only supplies layout parameters for
        // inflation, since attachToRoot is false.
        val root = findViewById<ConstraintLayout>(R.id.guardian_root_layout) ?: return

        val diagView = layoutInflater.inflate(R.layout.dialog_app_satisfaction,
                root, false)

        // Shown before the buttons are wired, so both listeners receive the dialog instance that
        // show() returned.
        val satisfactionDialog = AlertDialog.Builder(this)
                .setView(diagView)
                .show()

        with(diagView) {
            with(findViewById<ImageButton>(R.id.thumb_down_button)) {
                setOnClickListener(ThumbsDownListener(satisfactionDialog))
            }

            with(findViewById<ImageButton>(R.id.thumb_up_button)) {
                setOnClickListener(ThumbsUpListener(satisfactionDialog, this@GuardianActivity, appRate, playStoreReviewEnabled))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun playSound() {
        Log.e("GUARDIAN", "playSound()")
        // Random playback needs the auto switch, but the eight-second TimerRestartRunnable is
        // posted either way.
        if (isAutoSwitchOn()) {
            Log.e("GUARDIAN", "playRandomSound()")
            getAdapter().playRandomSound()
        }
        handler.postDelayed(TimerRestartRunnable(this),8000)
    }

    /**
     * Counts down eight seconds in one-second ticks; onFinish does nothing.
     */
    @JvmField
    val countdownTimer = object : CountDownTimer(8000L, 1000L) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            try {
                // Whole seconds left, rounded down. The title adds one, so it never reads 0s; for
                // example, 7400 ms gives inc 7 and shows (8s).
                val inc = millisUntilFinished / 1000

                val secondsRemaining = if (isAutoSwitchOn()) {
                    "${getString(titleTextRes)} (${(1L + inc)}s)"
                } else {
                    getString(titleTextRes)
                }
                findViewById<TextView>(R.id.guardian_title)?.apply {
                    text = secondsRemaining
                }

                // Advance to the next page every four seconds
                if (inc % 4 == 0L) {
                    // Paging happens whether or not the auto switch is on.
                    findViewById<ViewPager2>(R.id.guardian_pager)?.apply {
                        val sizeOption = adapter?.itemCount
                        sizeOption?.let {
                            // Wraps after the last page; for example, three pages at index 2 go to
                            // 0. An empty adapter makes the modulo throw ArithmeticException,
                            // which the catch below absorbs.
                            currentItem = (currentItem+1) % sizeOption
                        }
                    }
                }
            } catch (e: Exception) {
                // A failing tick is printed and swallowed, and the timer keeps running.
                e.printStackTrace()
            }

        }

        override fun onFinish() {
        }
    }

    fun isAutoSwitchOn() : Boolean{
        // A missing switch counts as off.
        return findViewById<SwitchCompat>(R.id.guardian_auto_switch)?.isChecked ?: false
    }

    private val reviewPrompted = AtomicBoolean(false)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Deferred so the interstitial handler is only created when the chosen SDK calls back.
        val loadInterstitial = { guardianInterstitial.value.loadAd() }

        // MOPUB selects MoPub; every other mode uses MAX.
        when(NorveDorSettings.adMode) {
            AdMode.MOPUB -> {
                MoPubAdsInitializer.initializeMoPubSdk(this, loadInterstitial)
            }
            else -> {
                MaxAdsInitializer.initializeMaxSdk(this, loadInterstitial)
            }
        }

        // Every findViewById below depends on this content view being set first.
        setContentView(R.layout.activity_guardian)
        findViewById<ViewGroup>(R.id.guardian_root_layout)?.apply {
            // Applies only if the layout already has a LayoutTransition; CHANGING also animates
            // size changes of children that stay in place.
            layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)
        }

        // No install-day wait, three launches and a two-day remind interval; monitor() counts this
        // launch toward those thresholds.
        with(AppRate.with(this)) {
            setInstallDays(0)
            setLaunchTimes(3)
            setRemindInterval(2)
            setShowLaterButton(true)
            setOnClickButtonListener(RateClickListener.instance)
            monitor()
        }
        val noiseMakers = (App.getInstance() as RaikkonenAppApplication).noiseMakerProvider.noiseMakers
        // Setting titleTextRes as well as the text keeps the countdown from reverting to the swipe
        // wording on its next tick.
        if( noiseMakers.size == 1) {
            titleTextRes = R.string.guardian_swipe_title_single_noisemaker
            findViewById<TextView>(R.id.guardian_title)?.apply {
                setText(R.string.guardian_swipe_title_single_noisemaker)
            }
        }

        //setup viewpager
        findViewById<ViewPager2>(R.id.guardian_pager)?.apply {
            // The same instance that getAdapter returns, so the page fragments and playRandomSound
            // share currentSound.
            adapter = this@GuardianActivity.getAdapter()
            this@GuardianActivity.findViewById<DotsIndicator>(R.id.guardian_pager_indicator)?.let {
                it.setViewPager2(this)
            }
            registerOnPageChangeCallback(GuardianPageListener(this@GuardianActivity))
        }

        val adTimerRunnable = AdRepeatRunnable(this@GuardianActivity)
        // This runnable is posted on adHandler, so onPause's removeCallbacksAndMessages on
        // `handler` does not cancel it.
        adHandler.postDelayed(adTimerRunnable,16000)
        findViewById<Button>(R.id.guardian_play_button)?.apply {
            setOnClickListener(PlayButtonClickListener(this@GuardianActivity))
        }

        findViewById<SwitchCompat>(R.id.guardian_auto_switch)?.apply {
            setOnCheckedChangeListener(PlayButtonToggleListener(this@GuardianActivity))
        }

        findViewById<Button>(R.id.guardian_share_button)?.apply {
            setOnClickListener(ShareClickListener(this@GuardianActivity))
        }


        findViewById<Button>(R.id.guardian_remove_ads_button)?.apply {
            setOnClickListener(RemoveAdsClickListener(this@GuardianActivity))
        }
    }

    override fun onPause() {
        super.onPause()
        // A null token removes every pending runnable on this handler, so the 8-second restart
        // posted by playSound cannot fire while paused.
        handler.removeCallbacksAndMessages(null)
        // Stops ticks from paging while paused; onResume restarts the count from eight seconds.
        countdownTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        Log.e("GUARDIAN", "onResume()")
        playSound()
        // Cancelling before start resets a running countdown to the full eight seconds.
        countdownTimer.cancel()
        countdownTimer.start()

        // The request runs on the io scheduler and delivers to GalnoNoConsumer or
        // PromoErrorConsumer on the main thread.
        disposables.add(NorveDorApi.getInstance().getGalnoNo((App.getInstance() as RaikkonenAppApplication).promoUrlProvider.promoUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GalnoNoConsumer(this), PromoErrorConsumer(this)))

    }

    override fun onDestroy() {
        super.onDestroy()
        adHandler.removeCallbacksAndMessages(null)
        // clear() disposes every pending promo subscription and leaves disposables usable.
        disposables.clear()
    }
}
