/*
 * verifyPurchases builds a fresh client, connects and, once setup finishes, queries in-app
 * purchases. The result, the callback and the product id provider all go to PurchaseAcknowledger,
 * so the callback runs from there.
 */
package com.fensavo.android.fram.presentation.splash

import android.app.Activity
import app.config.ProductIdProvider
import billing.verify.PurchaseAcknowledger
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import k.a.a.a.c
import k.a.a.a.g

/**
 * Checks the owned purchases at start: PurchaseAcknowledger acknowledges them, sets
 * NorveDorSettings.adsEnabled, ends the connection and calls back.
 */
class VerifyPurchasesBillingManager(private val activity: Activity) {

    /**
     * Assigned before connecting, so it is set by the time PurchaseAcknowledger receives this
     * manager.
     */
    lateinit var billingClient: c

    fun verifyPurchases(productIdProvider: ProductIdProvider, callback: () -> Unit) {
        // Purchase updates are ignored, because this class only queries what is already owned.
        billingClient = c(activity, PurchasesUpdatedListener { _, _ -> })
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: g) {
                val acknowledger = PurchaseAcknowledger(this@VerifyPurchasesBillingManager, callback, productIdProvider)
                billingClient.queryPurchasesAsync(c.INAPP, PurchasesResponseListener { result, purchases ->
                    acknowledger.onPurchasesResponse(result, purchases)
                })
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }
}
