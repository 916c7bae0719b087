package app.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.analytics.events.SoundClickEvent
import app.network.ConnectivityVerifier
import com.fensavo.android.fram.data.config.NorveDorUrlProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTest {

    private lateinit var connectivityManager: ConnectivityManager

    @Before
    fun setUp() {
        val context = (AnalyticsEvent.connectivityVerifier as ConnectivityVerifier).context
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        ShadowLog.clear()
    }

    private fun setNetwork(type: Int?) {
        shadowOf(connectivityManager).setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED
            )
        })
    }

    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun trackSendsEventWithReachabilityToEachTracker() {
        setNetwork(ConnectivityManager.TYPE_WIFI)
        val event = SoundClickEvent("BWOAH!", "s1", "c1")
        event.track()

        assertEquals("wifi", event.params["reachability"])
        assertEquals(1, logged("FirebaseAnalytics").size)
        assertTrue(logged("FirebaseAnalytics")[0].startsWith("sound_click "))
        assertTrue(logged("FirebaseAnalytics")[0].contains("reachability=wifi"))
        assertTrue(logged("AppEventsLogger")[0].contains("sound_id=s1"))
        assertTrue(logged("AppEventsLogger")[0].contains("reachability=wifi"))
    }

    @Test
    fun logEventSendsThroughTheSameTrackers() {
        setNetwork(ConnectivityManager.TYPE_MOBILE)
        NorveDorUrlProvider.logEvent("Play - Sound 1", mapOf("package_name" to "p"))
        setNetwork(null)
        NorveDorUrlProvider.logEvent("search_menu_click")

        val firebase = logged("FirebaseAnalytics")
        val facebook = logged("AppEventsLogger")
        // Firebase gets the formatted name, Facebook the name as given.
        assertTrue(firebase[0].startsWith("Play_Sound_1 "))
        assertTrue(firebase[0].contains("reachability=wwan"))
        assertTrue(firebase[0].contains("package_name=p"))
        assertTrue(facebook[0].startsWith("Play - Sound 1 "))
        assertTrue(firebase[1].startsWith("search_menu_click "))
        assertTrue(facebook[1].contains("reachability=offline"))
    }
}
