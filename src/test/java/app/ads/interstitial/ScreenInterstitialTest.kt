/*
 * Pins down when screens ask their InterstitialAdHandler for an ad, counting asks from the
 * handler's "TIME" log lines. Home is driven by setting MainActivity.interstitialCounter directly.
 * Favorites and search are driven by tapping a sound row and share that same counter.
 */
package app.ads.interstitial

import android.os.Looper
import app.content.SoundClips
import app.norvedor.settings.NorveDorSettings
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.presentation.favorites.FavoritesActivity
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.media.Sounds
import com.fensavo.android.fram.presentation.search.SearchActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScreenInterstitialTest {
    @After
    fun reset() {
        // The counter and the ad mode are global, so each test puts them back to zero and MAX to
        // keep the next test independent.
        MainActivity.interstitialCounter = 0
        NorveDorSettings.adMode = AdMode.MAX
    }

    /**
     * Each ask leaves one log line starting with TIME under this tag, so a rise in this count
     * means an ask happened.
     */
    private fun asked() = ShadowLog.getLogsForTag("InterstitialAdHandler").count { it.msg.startsWith("TIME") }

    // The counts, of 1 to 24, at which home asks its handler to show an interstitial.
    private fun shownAt(maybeShow: () -> Unit) = (1..24).filter { count ->
        val before = asked()
        MainActivity.interstitialCounter = count
        maybeShow()
        // Ask handling posted to the main looper runs before the log is counted again.
        shadowOf(Looper.getMainLooper()).idle()
        asked() > before
    }

    @Test
    fun homeAsksAt5And10And15ThenEvery4th() {
        for (mode in AdMode.values()) {
            NorveDorSettings.adMode = mode
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Every AdMode must give the same counts: 5, 10 and 15, then each multiple of 4 from
            // 16, which within 24 means 16, 20 and 24.
            assertEquals("$mode", listOf(5, 10, 15, 16, 20, 24), shownAt { home.maybeShowInterstitial() })
        }
    }

    @Test
    fun favouritesAndSearchAskWhenEvery4thTappedSoundEnds() {
        Sounds.setUp()
        // Favouriting the first clip gives the favorites list a row at position 0.
        Sounds.repository().addFavorite(SoundClips.soundClips[0].id)
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        for (row in listOf(
            Sounds.row(favorites.findViewById(R.id.favorites_recycler), 0),
            Sounds.row(search.findViewById(R.id.search_recycler), 0)
        )) {
            // Both screens start from zero, so their asks must land on the 4th and 8th taps.
            MainActivity.interstitialCounter = 0
            assertEquals(listOf(4, 8), (1..8).filter {
                val before = asked()
                row.performClick()
                // A second of virtual time lets the tapped sound finish, and that is when the ask
                // is expected.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                asked() > before
            })
        }
    }
}
