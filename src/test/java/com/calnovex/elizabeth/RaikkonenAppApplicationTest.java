/*
 * Starts the Robolectric application and checks that the providers it exposes give consistent
 * data. It checks the noise makers, the sound clips that refer to them, the content URLs, the
 * product id and the empty string list.
 */
package com.calnovex.elizabeth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.App;
import app.sounds.model.Sound;
import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RaikkonenAppApplicationTest {

    @Test
    public void applicationStartsAndServesItsProviders() {
        RaikkonenAppApplication app = (RaikkonenAppApplication) App.getInstance();
        // assertSame proves App.getInstance() returns the very application object Robolectric
        // created, not a second instance.
        assertSame(RuntimeEnvironment.getApplication(), app);

        Set<String> noiseMakerIds = new HashSet<>();
        // Collects every noise maker id so each sound's noisemakerId can be looked up below.
        for (NoiseMaker noiseMaker : app.noiseMakerProvider.getNoiseMakers()) {
            noiseMakerIds.add(noiseMaker.getId());
        }
        List<Sound> sounds = app.soundClipProvider.getSoundClips();
        // Without this check, an empty clip list would pass the loop below without testing
        // anything.
        assertFalse(sounds.isEmpty());
        for (Sound sound : sounds) {
            // A sound whose noisemakerId names no known noise maker fails here.
            assertTrue(noiseMakerIds.contains(sound.getNoisemakerId()));
        }

        assertEquals("raikkonen", app.norveDorUrlProvider.getAppName());
        assertEquals("https://content.example/app/raikkonen/8/app.json", app.norveDorUrlProvider.getJsonUrl());
        assertEquals(app.aboutUrl, app.appContextProvider.aboutAppUrl());
        assertEquals("elizabeth.removeads", app.productIdProvider.getProductId());
        // Only the scheme is checked for these two URLs, not their full value.
        assertTrue(app.legalUrlProvider.getPrivacyUrl().startsWith("https://"));
        assertTrue(app.promoUrlProvider.getPromoUrl().startsWith("https://"));
        assertEquals(0, app.stringArrayProvider.getStrings().length);
    }
}
