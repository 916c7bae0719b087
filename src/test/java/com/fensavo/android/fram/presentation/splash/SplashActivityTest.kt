/*
 * Covers how the splash screen decides where to go, based on the fetched config, the promo file,
 * cached state and owned purchases. The Content rule runs the content server for each test, and
 * reply overrides the answer for one host path; otherwise the served file answers. start builds a
 * fresh splash activity. next runs the main looper until that activity has asked for another one,
 * then returns the intent. reset restores the static settings and clears the purchase list after
 * each test, because they outlive the activity and would otherwise leak into the next test.
 */
package com.fensavo.android.fram.presentation.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.App
import app.ads.init.MoPubAdsInitializer
import app.content.RemoveAdsProduct
import app.norvedor.settings.NorveDorSettings
import app.promo.model.GalnoNoState
import com.android.billingclient.api.Purchase
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.domain.norveDor.AppMode
import com.fensavo.android.fram.domain.onboarding.OnboardingState
import com.fensavo.android.fram.presentation.guardian.GuardianActivity
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.onboarding.OnboardingActivity
import java.time.Duration
import k.a.a.a.c
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Content
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val content = Content()

    /**
     * Host-and-path keys given to Content.reply to override the config answer and the promo answer
     * for a single test.
     */
    private val config = "content.example/app/raikkonen/8/app.json"
    private val promo = "content.example/app/raikkonen/promo/app.json"

    @After
    fun reset() {
        NorveDorSettings.appMode = AppMode.DEFAULT
        NorveDorSettings.adMode = AdMode.MAX
        NorveDorSettings.adsEnabled = true
        c.testPurchases.clear()
    }

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun next(activity: SplashActivity): Intent {
        // Only peeks while waiting, so the intent stays queued; nextStartedActivity then removes
        // it, so a second call waits for a further start.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Stores a finished onboarding state under the key the splash screen reads, so later starts
     * skip onboarding.
     */
    private fun onboardingDone() = App.getInstance().cacheModule()
        .put(SplashActivity.ONBOARDING_KEY, OnboardingState(true))

    private fun text(activity: SplashActivity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun firstStartOpensOnboardingThenHome() {
        // A 404 for the promo file means no promo card; when the card shows, the splash holds
        // until its button is pressed (see the promo test).
        content.reply(promo, "", 404)
        val first = start()
        assertEquals(OnboardingActivity::class.java.name, next(first).component!!.className)
        assertTrue(first.isFinishing)
        // The config file is served unchanged, so the mode stays at default and ads stay on.
        assertEquals(AppMode.DEFAULT, NorveDorSettings.appMode)
        assertTrue(NorveDorSettings.adsEnabled)

        onboardingDone()
        // Same served files, but onboarding is now stored as done, so the next start ends at home.
        assertEquals(MainActivity::class.java.name, next(start()).component!!.className)
    }

    @Test
    fun configCodeSuffixSetsTheModeAndAdSdk() {
        onboardingDone()
        content.reply(promo, "", 404)
        // The app code's suffix picks the mode: "-guardian" opens the guardian screen, while
        // "-alt" below sets ALT and still goes home. Its adMode of MOPUB leads to
        // MoPubAdsInitializer being initialised.
        content.reply(config, """{"app":"raikkonen-guardian","adMode":"MAX"}""")
        assertEquals(GuardianActivity::class.java.name, next(start()).component!!.className)

        content.reply(config, """{"app":"raikkonen-alt","adMode":"MOPUB"}""")
        assertEquals(MainActivity::class.java.name, next(start()).component!!.className)
        assertEquals(AppMode.ALT, NorveDorSettings.appMode)
        assertEquals(AdMode.MOPUB, NorveDorSettings.adMode)
        assertTrue(MoPubAdsInitializer.initialized.get())
    }

    @Test
    fun mismatchedCodeShowsTheFetchedMessageAndTheStoreButton() {
        // An app code that is not this app's own sets the mode to DISABLED, and the splash shows
        // the message and button texts taken from the config.
        content.reply(config, """{"app":"other","message":"Gone for good","button":"Get the new app"}""")
        val activity = start()
        val layout = activity.requireViewById<View>(R.id.shit_layout)
        idleUntil { layout.visibility == View.VISIBLE }
        assertEquals("Gone for good", text(activity, R.id.shit_layout_message))
        assertEquals("Get the new app", text(activity, R.id.shit_update))
        assertEquals(AppMode.DISABLED, NorveDorSettings.appMode)

        // The button opens the store page for this app's own package, and nothing else is started
        // after it.
        activity.requireViewById<View>(R.id.shit_update).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.calnovex.elizabeth", store.dataString)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun unreachableServerAndNothingCachedShowsTheErrorScreen() {
        // The port stays held, so no other run's server answers in its place.
        content.server.replies[config] = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        val activity = start()
        idleUntil { activity.requireViewById<View>(R.id.shit_layout).visibility == View.VISIBLE }
        // Nothing was cached in this test and the fetch failed, so the screen falls back to the
        // error strings built into the app.
        assertEquals(activity.getString(R.string.splash_error_message), text(activity, R.id.shit_layout_message))
        assertEquals(activity.getString(R.string.splash_error_button), text(activity, R.id.shit_update))
    }

    @Test
    fun failedFetchFallsBackToTheCachedConfig() {
        // The first start fetches and caches the ALT config. The mode is then reset, so ALT after
        // the 500 can only come from the cache. Onboarding was never marked done, so both starts
        // go to onboarding.
        content.reply(config, """{"app":"raikkonen-alt","adMode":"MAX"}""")
        next(start())
        NorveDorSettings.appMode = AppMode.DEFAULT
        content.reply(config, "", 500)
        assertEquals(OnboardingActivity::class.java.name, next(start()).component!!.className)
        assertEquals(AppMode.ALT, NorveDorSettings.appMode)
    }

    @Test
    fun promoCardButtonStoresItOffStartsAdsAndOpensTheStore() {
        // The promo file is served unchanged, so its card shows and nothing starts until the
        // button is pressed.
        onboardingDone()
        val activity = start()
        val card = activity.requireViewById<View>(R.id.promo_feature_layout)
        idleUntil { card.visibility == View.VISIBLE }
        assertEquals("More sounds", text(activity, R.id.promo_feature_title))
        assertEquals("Hundreds of new sounds in our other soundboard.", text(activity, R.id.promo_feature_description))
        assertNull(shadowOf(activity).peekNextStartedActivity())

        val button = activity.requireViewById<View>(R.id.promo_feature_button)
        button.performClick()
        // A click disables and hides the button and shows the loading view in its place.
        assertFalse(button.isEnabled)
        assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.promo_feature_loading).visibility)
        // Home is started first; the store intent is only expected once the feature has been
        // stored as off and the looper clock has moved on.
        assertEquals(MainActivity::class.java.name, next(activity).component!!.className)
        idleUntil {
            // The cache key is the prefix plus the promo id from the served file. An enabled value
            // of false is what the next start reads in order to skip the card.
            App.getInstance().cacheModule().get("promo_feature_more-sounds-2", GalnoNoState::class).enabled == false
        }
        // Runs the main-looper work that falls due within the next five simulated seconds; the
        // store intent is only checked after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moresounds",
            shadowOf(activity).nextStartedActivity.dataString)

        // The feature is off now: the next start goes straight on.
        val again = start()
        assertEquals(MainActivity::class.java.name, next(again).component!!.className)
        assertEquals(View.GONE, again.requireViewById<View>(R.id.promo_feature_layout).visibility)
    }

    @Test
    fun ownedPurchaseIsAcknowledgedAndTurnsAdsOff() {
        // An owned remove-ads purchase that is not yet acknowledged. This Purchase keeps its JSON
        // in the field c, so the test can read the flag back from it.
        val purchase = Purchase("""{"productId":"${RemoveAdsProduct.productId}","purchaseToken":"t","acknowledged":false}""")
        c.testPurchases.add(purchase)
        next(start())
        // Owning the product turns ads off, and acknowledging it sets the flag to true in the same
        // JSON object.
        assertFalse(NorveDorSettings.adsEnabled)
        assertTrue(purchase.c.getBoolean("acknowledged"))
    }
}
