/*
 * Checks the home screen's remove-ads button against the recorded purchases. With no purchase it
 * shows the premium error dialog and leaves ads on. Once a purchase for the remove-ads product is
 * in c.testPurchases, a second click turns ads off.
 */
package app.home

import android.view.View
import android.widget.TextView
import app.content.RemoveAdsProduct
import app.norvedor.settings.NorveDorSettings
import com.android.billingclient.api.Purchase
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.presentation.home.view.MainActivity
import k.a.a.a.c
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Content

@RunWith(RobolectricTestRunner::class)
class RemoveAdsClickListenerTest {
    @get:Rule
    val content = Content()

    /**
     * c.testPurchases and NorveDorSettings.adsEnabled are reached without an instance, so both are
     * reset here; otherwise a purchase or ads-off state would carry into other tests.
     */
    @After
    fun reset() {
        c.testPurchases.clear()
        NorveDorSettings.adsEnabled = true
    }

    @Test
    fun homeRemoveAdsFailsUnpaidThenARecordedPurchaseTurnsAdsOff() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.home_remove_ads_button)!!.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.premium_error_dialog_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
        assertTrue(NorveDorSettings.adsEnabled)

        // The purchase JSON carries RemoveAdsProduct.productId, so the button's check can match
        // it; "t" is only a token value.
        c.testPurchases.add(Purchase("""{"productId":"${RemoveAdsProduct.productId}","purchaseToken":"t"}"""))
        activity.findViewById<View>(R.id.home_remove_ads_button)!!.performClick()

        assertFalse(NorveDorSettings.adsEnabled)
    }
}
