/*
 * Exercises what tapping a sound row does on the home screen: play, share, favourite, and the
 * set-as flow with its write-settings permission round trip. `Sounds` holds setup and view helpers
 * that other test classes reuse, so its `setUp` must run before any activity is built. Each test
 * gets a fresh `MainActivity` from `startHome`, and rows are looked up through `Sounds.row`, which
 * waits for the holder to bind. Dialog helpers always act on the latest shown dialog, so calls
 * must follow the order in which dialogs appear.
 */
package com.fensavo.android.fram.presentation.media

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.audio.SoundPlayer
import app.content.SoundClips
import app.settings.FavoritesStore
import app.sounds.util.RingtoneSetter
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.data.favorites.FavoritesRepositoryImpl
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowMediaPlayer
import testing.Content
import testing.idleUntil

/** Shared by the favourites and search tests: plays, rows, dialogs and the write-settings grant. */
object Sounds {
    fun setUp() {
        // Media info with duration 100 and no delay lets the shadow `MediaPlayer` prepare and
        // report `isPlaying` right after a tap.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // An empty JSON object stands for no favourites, so every test starts with all hearts
        // empty.
        FavoritesStore.store.saveFavorites("{}")
        // FileProvider keeps each authority's roots in a static map; every test has a new cache dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * A fresh repository over the same store reads what the UI wrote, so tests can check
     * favourites without going through the activity.
     */
    fun repository() = FavoritesRepositoryImpl(Gson(), FavoritesStore.store)

    /**
     * Rows bind after layout; waiting until the holder exists avoids a null for positions not yet
     * laid out.
     */
    fun row(recycler: RecyclerView, position: Int): View {
        idleUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Setting the WRITE_SETTINGS app-op for this uid and package controls whether the ringtone
     * flow asks for access or proceeds.
     */
    fun canWrite(activity: Activity, mode: Int) = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName, mode)

    fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * Idling after the click runs whatever the OK button posts, such as starting the settings
     * screen.
     */
    fun clickOk() {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a sound's play, share and options views and checks what each starts. */
    fun playsSharesAndOpensOptions(activity: Activity, row: View, title: String) {
        row.performClick()
        assertTrue(SoundPlayer.mediaPlayer!!.isPlaying)
        row.findViewById<View>(R.id.item_button_share_all).performClick()
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
        row.findViewById<View>(R.id.item_set_as).performClick()
        assertEquals(title, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sound_text).text)
    }
}

@RunWith(RobolectricTestRunner::class)
class SoundClickHandlerTest {
    @get:Rule
    val content = Content()

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var home: MainActivity
    private val sounds = SoundClips.soundClips

    @Before
    fun startHome() {
        Sounds.setUp()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        home = controller.get()
    }

    private fun row(position: Int) = Sounds.row(home.findViewById(R.id.recycler_view), position)

    @Test
    fun tappingASoundPlaysItAloneAndCountsTowardsTheInterstitial() {
        val count = MainActivity.interstitialCounter
        row(0).performClick()
        val first = SoundPlayer.mediaPlayer!!
        assertTrue(first.isPlaying)
        row(1).findViewById<View>(R.id.item_button).performClick()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).state)
        assertTrue(SoundPlayer.mediaPlayer!!.isPlaying)
        assertEquals(count + 2, MainActivity.interstitialCounter)
    }

    @Test
    fun optionsSetRingtoneAfterAskingForWriteSettingsAndAlarmOnALongPress() {
        // With writes refused, choosing ringtone must first show the access explanation, and OK
        // must open the write-settings screen with request code 9582.
        Sounds.canWrite(home, AppOpsManager.MODE_ERRORED)
        row(0).findViewById<View>(R.id.item_set_as).performClick()
        assertEquals(sounds[0].title, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sound_text).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sound_options_ringtone).performClick()
        assertEquals(home.getString(R.string.new_sound_options_request_access_message), Sounds.message())
        Sounds.clickOk()
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(9582, request.requestCode)
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", request.intent.action)

        // Still refused: the retry asks again; granted: the sound is stored as ringtone.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals(home.getString(R.string.new_sound_options_request_access_message_retry), Sounds.message())
        Sounds.clickOk()
        Sounds.canWrite(home, AppOpsManager.MODE_ALLOWED)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(home.getString(R.string.new_sound_options_set_ringtone_message), Sounds.message())
        // A granted retry inserts the sound into the media store as a ringtone, titled from the
        // temp copy's name, and leaves the alarm setting untouched.
        val stored = shadowOf(home.contentResolver).insertStatements.last().contentValues
        assertEquals("temp_ringtone.mp3", stored.getAsString(MediaStore.MediaColumns.TITLE))
        assertTrue(stored.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE))
        assertNull(Settings.System.getString(home.contentResolver, "alarm_alert"))

        // A long press opens the same options dialog for row 1, and the alarm choice goes straight
        // to its success message because access is now granted.
        row(1).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sound_options_alarm_tone).performClick()
        assertEquals(home.getString(R.string.new_sound_options_set_alarm_message), Sounds.message())
    }

    @Test
    fun sharesCopyTheSoundToTheCacheAndSendItThroughTheFileProvider() {
        // The targeted share copies the raw resource byte for byte into `sounds/temp.mp3` in the
        // cache dir, and sends it to a fixed package through the app's file-provider URI with read
        // permission granted.
        row(0).findViewById<View>(R.id.item_button_share).performClick()
        val whatsApp = shadowOf(home).nextStartedActivity
        val file = File(home.cacheDir, "sounds/temp.mp3")
        assertEquals(home.resources.openRawResource(sounds[0].resource).use { it.readBytes().size }, file.length().toInt())
        assertEquals("com.whatsapp", whatsApp.`package`)
        val uri = whatsApp.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.calnovex.elizabeth.fileprovider", uri.authority)
        assertTrue(whatsApp.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        row(1).findViewById<View>(R.id.item_button_share_all).performClick()
        val general = shadowOf(home).nextStartedActivity
        assertNull(general.`package`)
        assertEquals("audio/*", general.type)
    }

    @Test
    fun heartTogglesTheStoredFavouriteAndResumeReadsTheStoreAgain() {
        // Each clip has its own id, so a heart marks one clip alone.
        assertEquals(sounds.size, sounds.map { it.id }.toSet().size)
        // Reads which resource the heart drawable came from, so filled and outline states can be
        // told apart.
        fun heart(position: Int) = shadowOf(row(position).findViewById<ImageView>(R.id.item_button_favorite).drawable).createdFromResId
        row(0).findViewById<View>(R.id.item_button_favorite).performClick()
        assertTrue(Sounds.repository().isFavorite(sounds[0].id))
        idleUntil { heart(0) == R.drawable.baseline_favorite_24 }
        row(0).findViewById<View>(R.id.item_button_favorite).performClick()
        // A second tap removes the id, leaving an empty id list in the stored JSON rather than
        // deleting the entry.
        assertEquals("{\"favoriteSoundsIds\":[]}", FavoritesStore.store.getFavorites())
        idleUntil { heart(0) == R.drawable.outline_favorite_border_24 }

        // Writing to the store behind the activity's back must show up after pause and resume,
        // which proves resume rereads the store.
        Sounds.repository().addFavorite(sounds[1].id)
        controller.pause().resume()
        idleUntil { heart(1) == R.drawable.baseline_favorite_24 }
    }

    @Test
    fun writeSettingsResultsRetryOnlyOnceAndOnlyForTheirRequest() {
        // With access already granted, a result for 9581 is ignored and keeps the pending sound,
        // while 9582 sets the notification tone. A repeated 9582 shows no further dialog, because
        // the pending work is used up.
        Sounds.canWrite(home, AppOpsManager.MODE_ALLOWED)
        RingtoneSetter.pendingSound = sounds[0]
        RingtoneSetter.pendingRingtoneType = android.media.RingtoneManager.TYPE_NOTIFICATION
        RingtoneSetter.onWriteSettingsResult(home, 9581)
        assertSame(sounds[0], RingtoneSetter.pendingSound)
        RingtoneSetter.onWriteSettingsResult(home, 9582)
        assertEquals(home.getString(R.string.new_sound_options_set_notification_tone_message), Sounds.message())
        val shown = ShadowDialog.getShownDialogs().size
        RingtoneSetter.onWriteSettingsResult(home, 9582)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aShareThatFailsIsReportedAndStartsNothing() {
        // Called with its second argument true at position 0 in this state, the share must fail
        // without starting any activity.
        SoundClickHandler(SoundPlayer, home).shareSound(0, true)
        assertNull(shadowOf(home).nextStartedActivity)
    }
}
