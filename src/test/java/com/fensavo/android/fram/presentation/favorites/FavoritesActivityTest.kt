/*
 * Exercises FavoritesActivity opened from the home menu. Favourites are stored through
 * Sounds.repository() before the screen opens, and the test checks how they are listed, played,
 * shared and removed. Removing the last favourite switches the screen to its empty state and
 * leaves an empty id list in FavoritesStore. The write-settings permission result is also checked:
 * it must reach the ringtone setter so the chosen notification tone is applied.
 */
package com.fensavo.android.fram.presentation.favorites

import android.app.Activity
import android.app.AppOpsManager
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.content.SoundClips
import app.settings.FavoritesStore
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.media.Sounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Content
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {
    @get:Rule
    val content = Content()

    /**
     * Positions in this list pick the clips each test favourites; the tests rely on at least three
     * clips.
     */
    private val sounds = SoundClips.soundClips

    @Before
    fun setUp() = Sounds.setUp()

    private fun openFromHome(): FavoritesActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(home).clickMenuItem(R.id.home_menu_favorites)
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(FavoritesActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsStoredFavouritesInOrderAndRemovingTheLastShowsTheEmptyState() {
        Sounds.repository().addFavorite(sounds[2].id)
        // Adding clip 2 before clip 0 shows the screen lists favourites in the order they were
        // added, not in clip order.
        Sounds.repository().addFavorite(sounds[0].id)
        val favorites = openFromHome()
        val recycler = favorites.findViewById<RecyclerView>(R.id.favorites_recycler)
        val first = Sounds.row(recycler, 0)
        assertEquals(sounds[2].title, first.findViewById<TextView>(R.id.item_text).text)
        assertEquals(sounds[0].title, Sounds.row(recycler, 1).findViewById<TextView>(R.id.item_text).text)
        // Rows are CardViews whose background is colorPrimary.
        assertEquals(ContextCompat.getColor(favorites, R.color.colorPrimary),
            (first as CardView).cardBackgroundColor.defaultColor)
        Sounds.playsSharesAndOpensOptions(favorites, first, sounds[2].title)
        // The helper leaves the sound options dialog open, so it is dismissed before the rows are
        // clicked again.
        ShadowDialog.getLatestDialog().dismiss()

        // The favourite button on a favourites row removes it; the wait covers the list refreshing
        // to one row.
        first.findViewById<View>(R.id.item_button_favorite).performClick()
        idleUntil { recycler.adapter!!.itemCount == 1 }
        assertEquals(sounds[0].title, Sounds.row(recycler, 0).findViewById<TextView>(R.id.item_text).text)
        // One row left, so the empty state is still hidden.
        assertEquals(View.GONE, favorites.findViewById<View>(R.id.empty_state).visibility)
        Sounds.row(recycler, 0).findViewById<View>(R.id.item_button_favorite).performClick()
        assertEquals(View.VISIBLE, favorites.findViewById<View>(R.id.empty_state).visibility)
        assertEquals(View.GONE, recycler.visibility)
        // The stored value becomes a JSON object with an empty favoriteSoundsIds array rather than
        // being removed.
        assertEquals("{\"favoriteSoundsIds\":[]}", FavoritesStore.store.getFavorites())
    }

    @Test
    fun withNoFavouritesTheEmptyStateShowsAndTheHomeArrowGoesBack() {
        val favorites = openFromHome()
        assertEquals(View.VISIBLE, favorites.findViewById<View>(R.id.empty_state).visibility)
        assertEquals(View.GONE, favorites.findViewById<View>(R.id.favorites_recycler).visibility)
        // android.R.id.home is the action bar's up arrow, which finishes this screen.
        shadowOf(favorites).clickMenuItem(android.R.id.home)
        assertTrue(favorites.isFinishing)
    }

    @Test
    fun theWriteSettingsResultComesBackToTheRingtoneSetter() {
        Sounds.repository().addFavorite(sounds[1].id)
        val favorites = openFromHome()
        // MODE_ERRORED withholds write-settings access, so setting the notification tone first
        // sends the user away for permission.
        Sounds.canWrite(favorites, AppOpsManager.MODE_ERRORED)
        Sounds.row(favorites.findViewById(R.id.favorites_recycler), 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sound_options_notification_tone).performClick()
        Sounds.clickOk()
        // Access is granted before the result arrives, so the tone can be set when the result
        // comes back.
        Sounds.canWrite(favorites, AppOpsManager.MODE_ALLOWED)
        // Delivers RESULT_OK for the very intent the screen started for a result, as the system
        // would after the user returns.
        shadowOf(favorites).receiveResult(shadowOf(favorites).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(favorites.getString(R.string.new_sound_options_set_notification_tone_message), Sounds.message())
    }
}
