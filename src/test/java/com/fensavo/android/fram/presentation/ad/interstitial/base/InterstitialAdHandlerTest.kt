/*
 * Checks how HomeAdHandler spaces interstitials in each AdMode. An ad shows at most once per 12
 * seconds. The close action runs when the ad closes, or at once when no ad is shown. The last show
 * time is shared across handlers, so every test first moves the main looper clock an hour ahead.
 * Each loop iteration also idles long enough that the next mode starts clear of the limit.
 */
package com.fensavo.android.fram.presentation.ad.interstitial.base

import android.app.Activity
import android.os.Looper
import app.ads.init.MaxAdsInitializer
import app.ads.init.MoPubAdsInitializer
import app.ads.interstitial.HomeAdHandler
import app.norvedor.settings.NorveDorSettings
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.presentation.ad.MaxSdkManager
import com.fensavo.android.fram.presentation.ad.MoPubSdkManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdHandlerTest {
    /**
     * A getter, so each use reads the shadow of the main looper as it is at that moment.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // well past any ad an earlier test showed (the last show time is shared)
        looper.idleFor(Duration.ofHours(1))
    }

    /**
     * adMode and adsEnabled live on the NorveDorSettings object, so each test's changes are undone
     * here for the next test.
     */
    @After
    fun tearDown() {
        NorveDorSettings.adMode = AdMode.MAX
        NorveDorSettings.adsEnabled = true
    }

    // Built as the screens build theirs: once the SDK of the ad mode reports initialized.
    private fun handlerFor(mode: AdMode): InterstitialAdHandler {
        NorveDorSettings.adMode = mode
        var handler: InterstitialAdHandler? = null
        if (mode == AdMode.MOPUB) {
            MoPubAdsInitializer.initializeMoPubSdk(activity) { handler = HomeAdHandler(activity) }
        } else {
            MaxAdsInitializer.initializeMaxSdk(activity) { handler = HomeAdHandler(activity) }
        }
        // The initializers hand over the handler in a callback, so the looper is idled first;
        // handler!! fails if the callback never ran.
        looper.idle()
        return handler!!
    }

    @Test
    fun showsAtMostOneAdIn12SecondsAndAlwaysRunsTheCloseAction() {
        for (mode in AdMode.values()) {
            val handler = handlerFor(mode)
            var closed = 0
            // First call: an ad shows and the action is held until the ad closes, which idling
            // brings about.
            handler.show { closed++ }
            assertEquals("$mode: the ad is up, the action waits for its close", 0, closed)
            looper.idle()
            assertEquals(mode.name, 1, closed)

            // 11 s after that ad is still inside the 12 s limit, so no ad shows and the action
            // runs right away.
            looper.idleFor(Duration.ofSeconds(11))
            handler.show { closed++ }
            assertEquals("$mode: 11 s later no ad, the action runs at once", 2, closed)

            // 2 s more makes 13 s since the last ad, so another ad shows and the action again
            // waits for it to close.
            looper.idleFor(Duration.ofSeconds(2))
            handler.show { closed++ }
            assertEquals("$mode: 13 s after the last ad another shows", 2, closed)
            looper.idle()
            assertEquals(mode.name, 3, closed)
            // Moves past the limit so the next mode's first show() is not blocked by this ad.
            looper.idleFor(Duration.ofSeconds(13))
        }
    }

    @Test
    fun sdkManagersShowTheAdOnceTheirSdkIsInitialized() {
        for (mode in AdMode.values()) {
            val handler = handlerFor(mode)
            if (mode == AdMode.MOPUB) {
                MoPubSdkManager.safeDisplayInterstitial(activity, handler)
            } else {
                MaxSdkManager.safeDisplayInterstitial(activity, handler)
            }
            // After idling, the manager's ad has shown and set the last show time.
            looper.idle()
            var closed = 0
            handler.show { closed++ }
            // The action runs at once, without an ad, which proves safeDisplayInterstitial really
            // showed an ad just before.
            assertEquals("$mode: an ad was just shown, so none now", 1, closed)
            looper.idleFor(Duration.ofSeconds(13))
        }
    }

    @Test
    fun withAdsOffTheCloseActionRunsWithoutAnAd() {
        NorveDorSettings.adsEnabled = false
        val handler = handlerFor(AdMode.MAX)
        var closed = 0
        handler.show { closed++ }
        // closed is checked without idling, which shows that with ads off the action runs inside
        // show() itself.
        assertEquals(1, closed)
    }
}
