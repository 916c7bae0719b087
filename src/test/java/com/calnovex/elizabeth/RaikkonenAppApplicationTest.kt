package com.calnovex.elizabeth

import app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RaikkonenAppApplicationTest {

    @Test
    fun applicationStartsAndServesItsProviders() {
        val app = App.getInstance() as RaikkonenAppApplication
        assertSame(RuntimeEnvironment.getApplication(), app)

        val noiseMakerIds = app.noiseMakerProvider.noiseMakers.map { it.id }
        val sounds = app.soundClipProvider.soundClips
        assertTrue(sounds.isNotEmpty())
        assertTrue(sounds.all { it.noisemakerId in noiseMakerIds })

        assertEquals("raikkonen", app.norveDorUrlProvider.appName)
        assertEquals("https://content.example/app/raikkonen/8/app.json", app.norveDorUrlProvider.jsonUrl)
        assertEquals(app.aboutUrl, app.appContextProvider.aboutAppUrl())
        assertEquals("elizabeth.removeads", app.productIdProvider.productId)
        assertTrue(app.legalUrlProvider.privacyUrl.startsWith("https://"))
        assertTrue(app.promoUrlProvider.promoUrl.startsWith("https://"))
        assertEquals(0, app.stringArrayProvider.strings.size)
    }
}
