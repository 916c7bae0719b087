/*
 * Each subscription to launchBillingFlow stores its emitter and connects. A good setup then
 * queries the details for productId and hands the result to SkuDetailsPurchaseHandler, which
 * receives this manager. The Single ends in onPurchasesUpdated, the client's one update listener,
 * through the stored emitter.
 */
package com.fensavo.android.fram.domain.billing

import android.app.Activity
import app.billing.purchase.AckPurchaseLogger
import app.billing.purchase.SkuDetailsPurchaseHandler
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import io.reactivex.Single
import io.reactivex.SingleEmitter
import k.a.a.a.a
import k.a.a.a.c
import k.a.a.a.g

/**
 * Buys one in-app product: connects, queries the product's details, launches the billing flow and
 * emits the bought purchase (acknowledged if it was not yet), or GooglePlayBillingException with
 * the response code.
 */
class GooglePlayGeneralPurchaseBillingManager(
    private val activity: Activity,
    private val productId: String
) {

    class GooglePlayBillingException(@JvmField val responseCode: Int) :
        Exception("Billing response code $responseCode")

    val billingClient = c(activity, PurchasesUpdatedListener { result, purchases ->
        onPurchasesUpdated(result, purchases)
    })

    /**
     * Holds the emitter of the latest subscription. While it is null, updates are dropped by the
     * null-safe calls.
     */
    private var emitter: SingleEmitter<Purchase>? = null

    /**
     * Single.create runs this block once per subscriber, so subscribing twice connects twice and
     * the later emitter replaces the earlier one.
     */
    fun launchBillingFlow(): Single<Purchase> = Single.create { emitter ->
        this.emitter = emitter
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: g) {
                if (billingResult.a != c.OK) {
                    // tryOnError does nothing if the Single has already ended or been disposed, so
                    // a late setup failure is not raised as undeliverable.
                    emitter.tryOnError(GooglePlayBillingException(billingResult.a))
                    return
                }
                val handler = SkuDetailsPurchaseHandler(this@GooglePlayGeneralPurchaseBillingManager)
                billingClient.querySkuDetailsAsync(c.INAPP, listOf(productId),
                    SkuDetailsResponseListener { result, skuDetails ->
                        handler.onSkuDetailsResponse(result, skuDetails)
                    })
            }

            override fun onBillingServiceDisconnected() {
                emitter.tryOnError(GooglePlayBillingException(SERVICE_DISCONNECTED))
            }
        })
    }

    fun startBillingFlow(skuDetails: SkuDetails) {
        billingClient.launchBillingFlow(activity, skuDetails)
    }

    private fun onPurchasesUpdated(result: g, purchases: List<Purchase>?) {
        // Picks the first purchase whose b() contains productId. A null list or no match gives
        // null, which fails with the result's code even when that code is c.OK.
        val purchase = purchases?.firstOrNull { it.b().contains(productId) }
        if (result.a != c.OK || purchase == null) {
            emitter?.tryOnError(GooglePlayBillingException(result.a))
            return
        }
        // A missing "acknowledged" entry reads as false, so the call below runs for it too.
        if (!purchase.c.optBoolean("acknowledged", false)) {
            val params = a()
            params.a = purchase.a()
            billingClient.a(params, AckPurchaseLogger.INSTANCE)
        }
        // Success is emitted at once, without waiting for AckPurchaseLogger to be called back.
        emitter?.onSuccess(purchase)
    }

    fun release() {
        billingClient.b()
    }

    private companion object {
        const val SERVICE_DISCONNECTED = -1
    }
}
