/*
 * Checks the premium screen's remove-ads purchase: failure when unpaid, success with a matching
 * purchase, no effect for another product, silent handling of a user cancel, and the empty state
 * when ads are already off. Purchases are recorded in `testPurchases` before the click that should
 * find them, and the list and ads flag are reset after each test.
 */
package com.fensavo.android.fram.presentation.premium

import android.view.View
import android.widget.TextView
import app.content.RemoveAdsProduct
import app.norvedor.settings.NorveDorSettings
import app.premium.PremiumPurchaseFailureConsumer
import com.android.billingclient.api.Purchase
import com.calnovex.elizabeth.R
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException
import k.a.a.a.c
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    /**
     * Both values are static; without this reset a purchase or ads-off state would carry into
     * later tests.
     */
    @After
    fun reset() {
        c.testPurchases.clear()
        NorveDorSettings.adsEnabled = true
    }

    /**
     * Each test builds its own activity after setting any preconditions, since the screen reads
     * the ads flag when it is created.
     */
    private fun start() = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()

    @Test
    fun removeAdsFailsUnpaidThenARecordedPurchaseTurnsAdsOffAndCloses() {
        val activity = start()
        activity.findViewById<View>(R.id.remove_ads_button)!!.performClick()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.premium_error_dialog_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A failed purchase must leave ads on.
        assertTrue(NorveDorSettings.adsEnabled)
        dialog.dismiss()

        // A matching product id makes the next click succeed. Success turns ads off, finishes the
        // screen and marks the purchase acknowledged.
        val purchase = Purchase("""{"productId":"${RemoveAdsProduct.productId}","purchaseToken":"t1"}""")
        c.testPurchases.add(purchase)
        activity.findViewById<View>(R.id.remove_ads_button)!!.performClick()

        assertFalse(NorveDorSettings.adsEnabled)
        assertTrue(activity.isFinishing)
        assertTrue(purchase.c.getBoolean("acknowledged"))
    }

    @Test
    fun purchaseOfAnotherProductDoesNotCount() {
        // The purchase exists but for a different product id, so it must neither turn ads off nor
        // close the screen.
        c.testPurchases.add(Purchase("""{"productId":"other.product","purchaseToken":"t2"}"""))
        val activity = start()
        activity.findViewById<View>(R.id.remove_ads_button)!!.performClick()

        assertTrue(NorveDorSettings.adsEnabled)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun userCancelShowsNoDialogButReleasesTheManager() {
        val activity = start()
        // A separate manager is connected first so the test can see that the failure consumer
        // disconnects it.
        val manager = GooglePlayGeneralPurchaseBillingManager(activity, RemoveAdsProduct.productId)
        manager.launchBillingFlow().subscribe({}, {})
        assertTrue(manager.billingClient.isReady)
        // Response code 1 is Play Billing's user-cancel code; it must show no dialog but still
        // release the billing client.
        PremiumPurchaseFailureConsumer(activity, manager).accept(GooglePlayBillingException(1))

        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(manager.billingClient.isReady)
    }

    @Test
    fun adsAlreadyOffShowsTheEmptyStore() {
        // With ads already off, the purchase layout hides and the empty-store view shows instead.
        NorveDorSettings.adsEnabled = false
        val activity = start()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.remove_ads_layout)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.store_empty_state)!!.visibility)
    }
}
