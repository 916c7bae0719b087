/*
 * Follows the launcher into GuardianActivity, the screen opened when the served config names an
 * app ending in "-guardian". Each test serves that config and a promo JSON through the Content
 * rule. It marks onboarding as stored and resets two statics, so every launch starts alike. The
 * tests cover paging and the auto-switch countdown, playing and sharing a sound, and the purchase
 * entry points. They also cover the promo button, the 48 s interstitial timer and the rating
 * dialog that the third launch brings up. Robolectric's looper clock drives all timed behaviour,
 * through advance() and idleUntil.
 */
package com.fensavo.android.fram.presentation.guardian

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager2.widget.ViewPager2
import app.App
import app.audio.SoundPlayer
import app.config.NoiseMakerProvider
import app.content.DefaultNoiseMakers
import app.content.SoundClips
import com.calnovex.elizabeth.R
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.fensavo.android.fram.domain.onboarding.OnboardingState
import com.fensavo.android.fram.presentation.ad.interstitial.base.InterstitialAdHandler
import com.fensavo.android.fram.presentation.splash.SplashActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import hotchemi.android.rate.AppRate
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import testing.Content
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class GuardianActivityTest {
    @get:Rule
    val content = Content()

    private val promo = "content.example/app/raikkonen/promo/app.json"

    @Before
    fun setUp() {
        // Reset before each test as well as after, so statics left by any earlier test class
        // cannot skew this one.
        resetStatics()
        // Every played clip reports a duration of 100 ms and no preparation delay, so playback
        // needs no real media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // The "-guardian" suffix of the app name sends the launcher to GuardianActivity, and
        // adMode is fixed to MAX.
        content.reply("content.example/app/raikkonen/8/app.json", """{"app":"raikkonen-guardian","adMode":"MAX"}""")
        // Storing the onboarding state under the splash screen's key lets the launcher move
        // straight to the next screen.
        App.getInstance().cacheModule().put(SplashActivity.ONBOARDING_KEY, OnboardingState(true))
    }

    @After
    fun resetStatics() {
        // Both fields are static: AppRate's singleton is cleared to null, and the last
        // interstitial show time goes back to 0, so no ad limit carries over.
        listOf(AppRate::class.java to "singleton", InterstitialAdHandler::class.java to "lastShowTimeInMillis").forEach { (c, f) ->
            c.getDeclaredField(f).apply { isAccessible = true }.set(null, if (f == "singleton") null else 0L)
        }
    }

    /** Starts the launcher and follows it to the screen it opens for a "-guardian" config. */
    private fun openGuardian(promoJson: String = promoJson(false)) = guardianController(promoJson).get()

    /**
     * The promo reply is set before the splash starts because the launch fetches it. The
     * controller is returned so a test can drive the lifecycle, as the interstitial test does with
     * pause, stop and destroy.
     */
    private fun guardianController(promoJson: String): ActivityController<GuardianActivity> {
        content.reply(promo, promoJson)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Waits until the splash screen has started its next activity and keeps that intent.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(GuardianActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(GuardianActivity::class.java, next).setup()
    }

    /**
     * homeButtonEnabled is always true here, so the promo button shows; the review flag only sets
     * isPlayReviewEnabled.
     */
    private fun promoJson(review: Boolean) =
        """{"id":"p","packageName":"com.example.moresounds","imageUrl":"","text":"t","title":"t",
           "remoteEnabled":false,"homeButtonName":"More sounds","homeButtonEnabled":true,"isPlayReviewEnabled":$review}"""

    /**
     * Finds the clip by its raw resource id; first throws if no clip has that resource.
     */
    private fun titleOf(res: Int) = SoundClips.soundClips.first { it.resource == res }.title

    /**
     * Reads which raw resource the current player was given, then maps it back to a clip title.
     */
    private fun playedTitle() = titleOf(shadowOf(SoundPlayer.mediaPlayer!!).sourceResId)

    /**
     * Moves the main looper clock forward by ms and runs every task that falls due.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun GuardianActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun pagesOneCardPerNoiseMakerAndCountsDownWhileAutoSwitchIsOn() {
        val two = DefaultNoiseMakers.noiseMakers + DefaultNoiseMakers.noiseMakers[0].copy(id = "second")
        // Swaps the application's noise maker provider for two makers (the default one and a copy
        // with id "second") before the screen opens, so the pager has two pages.
        RaikkonenAppApplication::class.java.getDeclaredField("noiseMakerProvider").apply { isAccessible = true }
            .set(App.getInstance(), object : NoiseMakerProvider { override val noiseMakers = two })
        val guardian = openGuardian()
        val pager = guardian.findViewById<ViewPager2>(R.id.guardian_pager)
        assertEquals(2, pager.adapter!!.itemCount)
        val dots = guardian.findViewById<DotsIndicator>(R.id.guardian_pager_indicator).getChildAt(0) as ViewGroup
        // The indicator adds its dots later, so the test waits for one dot per page.
        idleUntil { dots.childCount == 2 }
        guardian.findViewById<SwitchCompat>(R.id.guardian_auto_switch).isChecked = true
        assertEquals(View.GONE, guardian.findViewById<View>(R.id.guardian_play_button).visibility)
        // Clearing the player makes the final check fail unless the auto switch itself starts a
        // player during the run.
        SoundPlayer.mediaPlayer = null

        // One sample a second over a whole 8 s run: the seconds count down by one until the
        // 8 s restart, and the pager moves on the ticks at 4 s and 8 s.
        val title = Regex(Regex.escape(guardian.getString(R.string.guardian_swipe_title)) + """ \((\d)s\)""")
        // Nine one-second steps, each reading the seconds digit from the title and the current
        // page; for example a run can read 3, 2, 1, then 8 at the restart.
        val samples = (1..9).map { advance(1000); title.matchEntire(guardian.text(R.id.guardian_title))!!.groupValues[1].toInt() to pager.currentItem }
        // Each next value is one less, or at least 8 when the countdown restarts.
        samples.zipWithNext().forEach { (a, b) -> assertTrue("$samples", b.first == a.first - 1 || b.first >= 8) }
        // At least two page changes within the nine seconds.
        assertTrue("$samples", samples.zipWithNext().count { (a, b) -> a.second != b.second } >= 2)
        assertEquals(playedTitle(), guardian.text(R.id.guardian_sound_text))
    }

    @Test
    fun playShowsTheSoundTextAndShareSharesThatSound() {
        val guardian = openGuardian()
        // With only one noise maker, the title has no countdown.
        assertEquals(guardian.getString(R.string.guardian_swipe_title_single_noisemaker), guardian.text(R.id.guardian_title))
        guardian.findViewById<View>(R.id.guardian_play_button).performClick()
        assertTrue(SoundPlayer.mediaPlayer!!.isPlaying)
        assertEquals(playedTitle(), guardian.text(R.id.guardian_sound_text))

        guardian.findViewById<View>(R.id.guardian_share_button).performClick()
        val share = shadowOf(guardian).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream must hold the same bytes as the raw resource just played, so the sound
        // being shared is the one that played.
        val shared = guardian.contentResolver.openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes()
        val played = guardian.resources.openRawResource(shadowOf(SoundPlayer.mediaPlayer!!).sourceResId).readBytes()
        assertTrue(shared.contentEquals(played))
    }

    @Test
    fun cardAndRemoveAdsButtonStartThePurchase() {
        val guardian = openGuardian()
        // The card appears after the screen starts, so the test waits for it before clicking.
        idleUntil { guardian.findViewById<View>(R.id.guardian_card) != null }
        listOf(R.id.guardian_card, R.id.guardian_remove_ads_button).forEach {
            guardian.findViewById<View>(it).performClick()
            // No purchase is recorded, so both entry points end in the premium error dialog, which
            // is dismissed before the next click.
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(guardian.getString(R.string.premium_error_dialog_message),
                dialog.findViewById<TextView>(android.R.id.message).text.toString())
            dialog.dismiss()
        }
    }

    @Test
    fun enabledPromoShowsItsButtonWhichOpensTheStoreListing() {
        val guardian = openGuardian(promoJson(false))
        val button = guardian.findViewById<TextView>(R.id.guardian_promo_button)
        // The button shows only after the promo fetch has returned.
        idleUntil { button.visibility == View.VISIBLE }
        assertEquals("More sounds", button.text.toString())
        button.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.moresounds",
            shadowOf(guardian).nextStartedActivity.dataString)
    }

    @Test
    fun showsAnInterstitialEvery48SecondsUntilTheScreenCloses() {
        val guardian = guardianController(promoJson(false))
        // Counts the handler's log lines that report an ad being shown.
        fun shown() = ShadowLog.getLogsForTag("InterstitialAdHandler").count { it.msg == "Showing interstitial MoPub ad" }
        // The first ad is shown by 16 s.
        advance(16000)
        assertEquals(1, shown())
        // At 63 s only one ad has shown; at 64 s, which is 16 + 48, the second one appears.
        advance(47000)
        assertEquals(1, shown())
        advance(1000)
        assertEquals(2, shown())
        // After the screen is destroyed, another full 48 s brings no further ad, so the timer
        // stops with the screen.
        guardian.pause().stop().destroy()
        advance(48000)
        assertEquals(2, shown())
    }

    /** The third launch meets android-rate's conditions; the promo fetch then asks for a rating. */
    private fun satisfactionDialog(review: Boolean): AlertDialog {
        // The first two launches are finished so that the third launch alone carries the dialog.
        repeat(2) { openGuardian(promoJson(review)).finish() }
        openGuardian(promoJson(review))
        // Waits for the androidx AlertDialog, the satisfaction dialog, rather than any other
        // dialog.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.startsWith(text) }

    @Test
    fun thumbsDownStoresTheDislikeSoTheDialogDoesNotShowAgain() {
        val dialog = satisfactionDialog(false)
        dialog.findViewById<View>(R.id.thumb_down_button)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(logged("FirebaseAnalytics", "thumb_down_rate"))
        // Forgetting the earlier dialogs makes the null check below refer only to the fourth
        // launch.
        ShadowDialog.reset()
        val again = openGuardian(promoJson(false))
        // Waiting for the promo button means the promo fetch, which would bring up the dialog, has
        // finished.
        idleUntil { again.findViewById<View>(R.id.guardian_promo_button).visibility == View.VISIBLE }
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun thumbsUpShowsTheStoreRatingAndRequestsTheInAppReview() {
        val dialog = satisfactionDialog(true)
        dialog.findViewById<View>(R.id.thumb_up_button)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(logged("FirebaseAnalytics", "thumb_up_rate"))
        // Only the start of the message is matched here, so any error code passes.
        idleUntil { logged("CW", "Error while requesting app review. Error code = ") }
        // The store-rating prompt is a platform AlertDialog, unlike the androidx satisfaction
        // dialog.
        val rate = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { logged("FirebaseAnalytics", "rate_dialog_rate_click") }
    }
}
