/*
 * Processes the list of purchases the billing client reports. It logs each purchase and
 * acknowledges those that are in the accepted state but not yet acknowledged. Ads are then enabled
 * only when no purchase's b() list holds the product id from ProductIdProvider. At the end it
 * calls b() on the billing client and runs the callback. The billing manager's billingClient must
 * be set before this runs, or a Kotlin uninitialized-property exception is thrown.
 */
package billing.verify;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.presentation.splash.VerifyPurchasesBillingManager;

import app.norvedor.settings.NorveDorSettings;
import app.config.ProductIdProvider;
import app.sounds.util.AppUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAcknowledger {
    public final VerifyPurchasesBillingManager billingManager;
    /**
     * Runs after the ads flag is set, once all purchases have been processed.
     */
    public final Function0 callback;
    public final ProductIdProvider skuProvider;

    public final void onPurchasesResponse(final k.a.a.a.g result, final List<Purchase> list) {
        final VerifyPurchasesBillingManager verifyPurchasesBillingManager = this.billingManager;
        final Function0 callback = this.callback;
        final ProductIdProvider productIdProvider = this.skuProvider;
        Intrinsics.checkNotNullParameter(verifyPurchasesBillingManager, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(productIdProvider, "$skuProvider");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(list, "asyncPurchasesList");
        for (Purchase purchase : list) {
            Intrinsics.checkNotNullExpressionValue(purchase, "it");
            // Logged through logError with no throwable, once for each purchase.
            AppUtilsKt.logError("ackPurchase Verify cz", null, null);
            ArrayList<String> skus = purchase.b();
            Intrinsics.checkNotNullExpressionValue(skus, "purchase.skus");
            AppUtilsKt.logError("PURCHASE " + CollectionsKt.joinToString(skus, ", ", "", "", -1, "...", null), null, null);
            // only purchases in state 1 that are not acknowledged yet get acknowledged
            if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                // A missing acknowledged field counts as true, so such a purchase is not
                // acknowledged again.
                int notAcknowledged = !purchase.c.optBoolean("acknowledged", true) ? 1 : 0;
                if (notAcknowledged != 0) {
                    String purchaseToken = purchase.a();
                    if (purchaseToken != null) {
                        k.a.a.a.a acknowledgeParams = new k.a.a.a.a();
                        acknowledgeParams.a = purchaseToken;
                        Intrinsics.checkNotNullExpressionValue(acknowledgeParams, "newBuilder()\n           \u2026                 .build()");
                        k.a.a.a.c billingClient = verifyPurchasesBillingManager.billingClient;
                        if (billingClient != null) {
                            // Acknowledgements are sent one purchase at a time;
                            // PurchaseAckListener gets each answer.
                            billingClient.a(acknowledgeParams, PurchaseAckListener.INSTANCE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                    } else {
                        // A purchase to acknowledge with no token aborts the whole method, so the
                        // ads flag and the callback are left as they were.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                } else {
                    continue;
                }
            }
        }
        Purchase ownedPurchase = null;
        for (Purchase purchase : list) {
            // The first match wins; the loop only needs to know whether any purchase holds the
            // product id.
            if (purchase.b().contains(productIdProvider.getProductId())) {
                ownedPurchase = purchase;
                break;
            }
        }
        NorveDorSettings norveDorSettings = NorveDorSettings.INSTANCE;
        // An empty list gives adsEnabled true, and a list where one purchase holds the product id
        // gives false.
        NorveDorSettings.adsEnabled = ownedPurchase == null;
        k.a.a.a.c billingClient2 = verifyPurchasesBillingManager.billingClient;
        if (billingClient2 != null) {
            // The callback runs only after this, and only when billingClient is set.
            billingClient2.b();
            callback.invoke();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
    }

    public PurchaseAcknowledger(VerifyPurchasesBillingManager billingManager, Function0 callback, ProductIdProvider skuProvider) {
        this.billingManager = billingManager;
        this.callback = callback;
        this.skuProvider = skuProvider;
    }
}
