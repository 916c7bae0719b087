package app.ads.interstitial

import android.os.Looper
import app.norvedor.settings.NorveDorSettings
import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.presentation.home.view.MainActivity
import com.fensavo.android.fram.presentation.search.SearchActivity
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
        MainActivity.interstitialCounter = 0
        NorveDorSettings.adMode = AdMode.MAX
    }

    // The counts, of 1 to 24, at which the screen asks its handler to show an interstitial.
    private fun shownAt(maybeShow: () -> Unit) = (1..24).filter { count ->
        fun asked() = ShadowLog.getLogsForTag("InterstitialAdHandler").count { it.msg.startsWith("TIME") }
        val before = asked()
        MainActivity.interstitialCounter = count
        maybeShow()
        shadowOf(Looper.getMainLooper()).idle()
        asked() > before
    }

    @Test
    fun homeAsksAt5And10And15ThenEvery4thAndSearchEvery4th() {
        for (mode in AdMode.values()) {
            NorveDorSettings.adMode = mode
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals("$mode", listOf(5, 10, 15, 16, 20, 24), shownAt { home.maybeShowInterstitial() })
            val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
            assertEquals("$mode", listOf(4, 8, 12, 16, 20, 24), shownAt { search.maybeShowInterstitial() })
        }
    }
}
