/*
 * Drives the search screen from end to end. It is opened through the home menu and first lists
 * every sound clip. A query typed with an accent then narrows the list, and the first result must
 * play, share and open its options. Clearing the query brings back the full list, and the home
 * arrow closes the screen.
 */
package com.fensavo.android.fram.presentation.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.content.SoundClips
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.media.Sounds
import org.junit.Assert.assertEquals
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
class SearchActivityTest {
    @get:Rule
    val content = Content()

    @Test
    fun listsEverySoundFiltersIgnoringCaseAndDiacriticsAndEachResultActs() {
        Sounds.setUp()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(home).clickMenuItem(R.id.home_menu_search)
        // Robolectric does not launch the activity that the home screen asked for, so it is built
        // here from the intent that was recorded.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val recycler = search.findViewById<RecyclerView>(R.id.search_recycler)
        val all = SoundClips.soundClips
        assertEquals(all.size, recycler.adapter!!.itemCount)

        val toolbar = search.findViewById<Toolbar>(R.id.search_toolbar)
        // The search item may only appear after queued main-looper work has run, so the test waits
        // for it instead of reading the menu at once.
        idleUntil { toolbar.menu.findItem(R.id.searchBar) != null }
        val searchView = toolbar.menu.findItem(R.id.searchBar).actionView as SearchView
        searchView.setQuery("bwóah", false)
        // The expected set is built from the unaccented spelling with case ignored, so "bwóah" has
        // to match every title containing "bwoah"; this is what tests the folding of diacritics.
        val matches = all.filter { it.title.contains("bwoah", true) }
        // At least one match and fewer than all clips, so the filter has to both keep rows and
        // drop rows.
        assertTrue(matches.size in 1 until all.size)
        idleUntil { recycler.adapter!!.itemCount == matches.size }
        val first = Sounds.row(recycler, 0)
        assertEquals(matches[0].title, first.findViewById<TextView>(R.id.item_text).text)
        Sounds.playsSharesAndOpensOptions(search, first, matches[0].title)
        first.findViewById<View>(R.id.item_button_share).performClick()
        assertEquals("com.whatsapp", shadowOf(search).nextStartedActivity.`package`)

        searchView.setQuery("", false)
        idleUntil { recycler.adapter!!.itemCount == all.size }
        shadowOf(search).clickMenuItem(android.R.id.home)
        assertTrue(search.isFinishing)
    }
}
