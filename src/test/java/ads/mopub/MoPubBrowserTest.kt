/*
 * Drives MoPubBrowser's toolbar under Robolectric. Each button is found by its text and clicked,
 * and the shadow WebView's invocation counters show which navigation call, if any, the click made.
 */
package ads.mopub

import android.view.View
import com.mopub.common.MoPubBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoPubBrowserTest {

    @Test
    fun buttonsGoBackForwardReloadAndClose() {
        val browser = Robolectric.buildActivity(MoPubBrowser::class.java).setup().get()
        val web = shadowOf(browser.webView)
        fun click(text: String) {
            val found = ArrayList<View>()
            browser.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            // single() fails the test when no view, or more than one, matches the text.
            found.single().performClick()
        }
        click("Back")
        // With empty history, Back makes no goBack call. The two pushed entries then give it a
        // page to return to.
        assertEquals("nothing to go back to", 0, web.goBackInvocations)
        web.pushEntryToHistory("https://a.example/")
        web.pushEntryToHistory("https://b.example/")
        click("Back")
        assertEquals(1, web.goBackInvocations)
        click("Forward")
        assertEquals(1, web.goForwardInvocations)
        click("Reload")
        assertEquals(1, web.reloadInvocations)
        click("Close")
        assertTrue(browser.isFinishing)
    }
}
