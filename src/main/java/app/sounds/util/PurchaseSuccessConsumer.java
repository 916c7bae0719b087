package app.sounds.util;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;

import app.norvedor.settings.NorveDorSettings;

import io.reactivex.functions.Consumer;

import m.i.b.g;

public final class PurchaseSuccessConsumer implements Consumer<Object> {
    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    @Override
    public final void accept(Object o) {
        final GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager = this.billingManager;
        Purchase purchase = (Purchase) o;
        g.d(googlePlayGeneralPurchaseBillingManager, "$billingManager");
        NorveDorSettings norveDorSettings = NorveDorSettings.INSTANCE;
        NorveDorSettings.adsEnabled = false;
        googlePlayGeneralPurchaseBillingManager.release();
    }

    public PurchaseSuccessConsumer(GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }
}
