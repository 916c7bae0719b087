package com.fensavo.android.fram.bb

import app.App
import app.promo.model.GalnoNoState
import com.fensavo.android.fram.domain.rate.UserDislikeAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesCacheModuleImplTest {

    private val key = "1cda4d73-4cbe-41a4-adc0-b63c89562e51"

    @Test
    fun valuePutReadsBackAfterRestart() {
        App.getInstance().cacheModule().put(key, UserDislikeAppState(true))
        App.getInstance().cacheModule().putJson("promo_feature", "[1,2]")

        // A new store over the same application stands for the next start of the app.
        val restarted = SharedPreferencesCacheModuleImpl(App.getInstance())
        assertTrue(restarted[key, UserDislikeAppState::class].dislike)
        assertEquals("[1,2]", restarted.getJson("promo_feature"))
    }

    @Test
    fun missingKeyReadsAsEmptyValue() {
        val store = App.getInstance().cacheModule()
        assertEquals("{}", store.getJson("absent"))
        assertFalse(store["absent", UserDislikeAppState::class].dislike)
        assertNull(store["absent", GalnoNoState::class].enabled)
    }
}
