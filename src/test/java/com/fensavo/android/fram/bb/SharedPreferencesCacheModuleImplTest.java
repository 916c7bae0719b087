/*
 * Checks that the application's key-value store persists values and reads absent keys as defaults.
 * A value put through App.getInstance().cacheModule() must read back through a new
 * SharedPreferencesCacheModuleImpl over the same application. A missing key yields "{}" as JSON
 * and default-valued objects.
 */
package com.fensavo.android.fram.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.App;
import app.base.common.core.storage.KeyValueStore;
import app.promo.model.GalnoNoState;
import com.fensavo.android.fram.domain.rate.UserDislikeAppState;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesCacheModuleImplTest {

    /**
     * The same key the rate prompt's dislike state is read under in RatePromptTest.
     */
    private static final String KEY = "1cda4d73-4cbe-41a4-adc0-b63c89562e51";

    @Test
    public void valuePutReadsBackAfterRestart() {
        App.getInstance().cacheModule().put(KEY, new UserDislikeAppState(true));
        App.getInstance().cacheModule().putJson("promo_feature", "[1,2]");

        // A new store over the same application stands for the next start of the app.
        KeyValueStore restarted = new SharedPreferencesCacheModuleImpl(App.getInstance());
        // JvmClassMappingKt.getKotlinClass turns the Java Class into the KClass that get expects
        // when called from Java.
        assertTrue(restarted.get(KEY, JvmClassMappingKt.getKotlinClass(UserDislikeAppState.class)).getDislike());
        assertEquals("[1,2]", restarted.getJson("promo_feature"));
    }

    @Test
    public void missingKeyReadsAsEmptyValue() {
        KeyValueStore store = App.getInstance().cacheModule();
        // An absent key reads as the JSON "{}", so get builds an object with its defaults: dislike
        // is false and enabled is null.
        assertEquals("{}", store.getJson("absent"));
        assertFalse(store.get("absent", JvmClassMappingKt.getKotlinClass(UserDislikeAppState.class)).getDislike());
        assertNull(store.get("absent", JvmClassMappingKt.getKotlinClass(GalnoNoState.class)).getEnabled());
    }
}
