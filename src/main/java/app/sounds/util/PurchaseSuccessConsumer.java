package app.sounds.util;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;

import app.norvedor.settings.NorveDorSettings;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSuccessConsumer implements Consumer<Object> {
    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    @Override
    public final void accept(Object o) {
        final GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager = this.billingManager;
        Purchase purchase = (Purchase) o;
        Intrinsics.checkNotNullParameter(googlePlayGeneralPurchaseBillingManager, "$billingManager");
        NorveDorSettings norveDorSettings = NorveDorSettings.INSTANCE;
        NorveDorSettings.adsEnabled = false;
        googlePlayGeneralPurchaseBillingManager.release();
    }

    public PurchaseSuccessConsumer(GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }
}
