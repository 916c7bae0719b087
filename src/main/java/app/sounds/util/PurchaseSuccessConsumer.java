/*
 * Handles a successful purchase by turning ads off in the app settings and releasing the billing
 * manager.
 */
package app.sounds.util;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;

import app.norvedor.settings.NorveDorSettings;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSuccessConsumer implements Consumer<Object> {
    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    @Override
    public final void accept(Object obj) {
        // The emitted value must be a Purchase, or the cast fails before ads are turned off.
        Purchase purchase = (Purchase) obj;
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        // A static flag, so every part of the app that reads adsEnabled sees the change at once.
        NorveDorSettings.adsEnabled = false;
        billingManager.release();
    }

    public PurchaseSuccessConsumer(GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }
}
