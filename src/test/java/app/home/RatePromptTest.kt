/*
 * Drives the home screen's rating prompt through repeated launches of MainActivity. The third
 * launch is the one that shows the dialog. Each test then presses a thumb and checks the analytics
 * events, the stored dislike and the follow-up store-rating dialog. Logs captured by ShadowLog are
 * the shared record the helpers read: events() reads the AppEventsLogger tag and launch() reads
 * the "CW" tag.
 */
package app.home

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.os.Looper
import app.App
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.domain.rate.UserDislikeAppState
import com.fensavo.android.fram.presentation.home.view.MainActivity
import hotchemi.android.rate.AppRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testing.Content
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class RatePromptTest {
    @get:Rule
    val content = Content()

    @Before
    fun setUp() {
        // android-rate keeps its instance (and the context it was made with) across tests.
        AppRate::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // Clearing the captured logs keeps events() and the "CW" counts limited to what this test
        // produced.
        ShadowLog.clear()
    }

    /**
     * Keeps only the text before the first space of each message, so an event logged with trailing
     * parameters still matches by its bare name.
     */
    private fun events() = ShadowLog.getLogsForTag("AppEventsLogger").map { it.msg.substringBefore(' ') }

    /** Starts the home screen and waits until its promo fetch has ended. */
    private fun launch(): MainActivity {
        // The "CW" count from before the launch lets the wait below tell a new error apart from an
        // older one.
        val errors = ShadowLog.getLogsForTag("CW").size
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val more = activity.findViewById<View>(R.id.home_more_sounds_button)!!
        // Returns either way: once the more-sounds button becomes visible, or once a new "CW"
        // error shows the promo fetch failed.
        idleUntil { more.visibility == View.VISIBLE || ShadowLog.getLogsForTag("CW").size > errors }
        return activity
    }

    /** The third launch meets android-rate's conditions (0 days, 3 launches). */
    private fun thirdLaunch(): Dialog {
        // The first two launches must show no dialog, which proves the prompt waits for the third.
        repeat(2) {
            launch()
            assertNull(ShadowDialog.getLatestDialog())
        }
        launch()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @Test
    fun thumbsDownClosesLogsAndStoresTheDislikeSoTheDialogStaysAway() {
        val dialog = thirdLaunch()
        dialog.findViewById<View>(R.id.thumb_down_button)!!.performClick()

        assertFalse(dialog.isShowing)
        assertTrue(events().contains("thumb_down_rate"))
        // Reads the dislike state from the app's cache under the same key that
        // SharedPreferencesCacheModuleImplTest writes.
        val state = App.getInstance().cacheModule()["1cda4d73-4cbe-41a4-adc0-b63c89562e51", UserDislikeAppState::class]
        assertTrue(state.dislike)
        launch()
        // Still one shown dialog after a fourth launch means the stored dislike kept the prompt
        // from returning.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun thumbsUpShowsTheStoreRatingAndRequestsTheReview() {
        val dialog = thirdLaunch()
        dialog.findViewById<View>(R.id.thumb_up_button)!!.performClick()

        assertFalse(dialog.isShowing)
        assertTrue(events().contains("thumb_up_rate"))
        idleUntil { ShadowLog.getLogsForTag("CW").isNotEmpty() }
        // The test expects the in-app review request to end with error code -1 here; only after
        // that is the store-rating alert checked.
        assertEquals("Error while requesting app review. Error code = -1", ShadowLog.getLogsForTag("CW")[0].msg)
        val rate = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(rate.isShowing)
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events().contains("rate_dialog_rate_click"))
    }

    @Test
    fun failedPromoFetchStillPromptsButRequestsNoReview() {
        // The promo request answers HTTP 500 with an empty body.
        content.reply("content.example/app/raikkonen/promo/app.json", "", 500)
        val dialog = thirdLaunch()
        assertTrue(ShadowLog.getLogsForTag("CW").any { it.msg == "Error fetching promo on home" })
        // Clearing the logs after the promo error is checked leaves the final assertion looking
        // only at logs from the thumbs-up click onward.
        ShadowLog.clear()
        dialog.findViewById<View>(R.id.thumb_up_button)!!.performClick()
        // Runs the tasks queued by the click, so any review request would already have logged
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertTrue(ShadowLog.getLogsForTag("CW").none { it.msg.startsWith("Error while requesting app review") })
    }
}
