/*
 * Checks the suggest-audio screen. Its button logs an analytics event and opens a chooser around a
 * SENDTO mailto intent that carries the address, subject and body. If starting the chooser fails,
 * the error is logged to the crash reporter rather than thrown, and the home arrow finishes the
 * screen. JUnit makes a new test instance for each test, so every test gets a freshly set-up
 * activity from the property.
 */
package com.fensavo.android.fram.presentation.suggestAudio

import android.content.Intent
import android.view.View
import com.calnovex.elizabeth.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SuggestAudioActivityTest {
    private val activity = Robolectric.buildActivity(SuggestAudioActivity::class.java).setup().get()

    @Test
    fun suggestionLogsItsEventAndOpensAMailChooser() {
        activity.requireViewById<View>(R.id.suggest_audio_button).performClick()

        // FirebaseAnalytics here logs the event name, a space and then the parameters, so the
        // event is found by its name prefix.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("suggest_audio_button ") })
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.suggest_audio_intent_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE))
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("feedback+raikkonen@mail.example", mail.data!!.schemeSpecificPart)
        assertArrayEquals(arrayOf("feedback+raikkonen@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Sound suggestion - Elizabeth (raikkonen)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(activity.getString(R.string.suggest_audio_mail_text), mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun failureIsReportedNotThrown() {
        // With activity checking on, Robolectric throws when no activity resolves a started
        // intent, and nothing here handles the chooser.
        shadowOf(activity.application).checkActivities(true)
        activity.requireViewById<View>(R.id.suggest_audio_button).performClick()

        // The failure must show up as a Crashlytics log entry that carries its throwable, and no
        // activity may count as started.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.throwable != null })
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }

    @Test
    fun homeArrowGoesBack() {
        shadowOf(activity).clickMenuItem(android.R.id.home)
        assertTrue(activity.isFinishing)
    }
}
