package app.home;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;

import app.norvedor.settings.NorveDorSettings;

public final class PurchaseSuccessHandler implements l.a.o.b {
    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    public PurchaseSuccessHandler(GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }

    @Override
    public final void a(Object obj) {
        GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager = this.billingManager;
        Purchase purchase = (Purchase) obj;

        NorveDorSettings.adsEnabled = false;
        googlePlayGeneralPurchaseBillingManager.destroy();
    }
}
