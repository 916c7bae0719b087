package billing.verify;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.presentation.splash.VerifyPurchasesBillingManager;

import app.norvedor.settings.NorveDorSettings;
import app.data.billing.ProductIdProvider;
import app.sounds.util.AppUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt___ArraysJvmKt;

import m.i.b.g;

public final class PurchaseAcknowledger {
    public final VerifyPurchasesBillingManager billingManager;
    public final m.i.a.a callback;
    public final ProductIdProvider skuProvider;

    public final void onPurchasesResponse(final k.a.a.a.g result, final List<Purchase> list) {
        final VerifyPurchasesBillingManager verifyPurchasesBillingManager = this.billingManager;
        final m.i.a.a callback = this.callback;
        final ProductIdProvider productIdProvider = this.skuProvider;
        g.d(verifyPurchasesBillingManager, "this$0");
        g.d(callback, "$callback");
        g.d(productIdProvider, "$skuProvider");
        g.d(result, "result");
        g.d(list, "asyncPurchasesList");
        for (Purchase purchase : list) {
            g.c(purchase, "it");
            AppUtilsKt.logError$default("ackPurchase Verify cz", null, null, 6);
            ArrayList<String> skus = purchase.b();
            g.c(skus, "purchase.skus");
            AppUtilsKt.logError$default(g.g("PURCHASE ", ArraysKt___ArraysJvmKt.v(skus, null, null, null, 0, null, null, 63)), null, null, 6);
            // only purchases in state 1 that are not acknowledged yet get acknowledged
            if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                int notAcknowledged = !purchase.c.optBoolean("acknowledged", true) ? 1 : 0;
                if (notAcknowledged != 0) {
                    String purchaseToken = purchase.a();
                    if (purchaseToken != null) {
                        k.a.a.a.a acknowledgeParams = new k.a.a.a.a();
                        acknowledgeParams.a = purchaseToken;
                        g.c(acknowledgeParams, "newBuilder()\n           \u2026                 .build()");
                        k.a.a.a.c billingClient = verifyPurchasesBillingManager.billingClient;
                        if (billingClient != null) {
                            billingClient.a(acknowledgeParams, PurchaseAckListener.INSTANCE);
                        } else {
                            g.h("billingClient");
                            throw null;
                        }
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                } else {
                    continue;
                }
            }
        }
        Purchase ownedPurchase = null;
        for (Purchase purchase : list) {
            if (purchase.b().contains(productIdProvider.getProductId())) {
                ownedPurchase = purchase;
                break;
            }
        }
        NorveDorSettings norveDorSettings = NorveDorSettings.INSTANCE;
        NorveDorSettings.adsEnabled = ownedPurchase == null;
        k.a.a.a.c billingClient2 = verifyPurchasesBillingManager.billingClient;
        if (billingClient2 != null) {
            billingClient2.b();
            callback.c();
        } else {
            g.h("billingClient");
            throw null;
        }
    }

    public PurchaseAcknowledger(VerifyPurchasesBillingManager billingManager, m.i.a.a callback, ProductIdProvider skuProvider) {
        this.billingManager = billingManager;
        this.callback = callback;
        this.skuProvider = skuProvider;
    }
}
