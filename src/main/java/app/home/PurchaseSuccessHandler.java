/*
 * Success side of the remove-ads purchase flow. It turns ads off app-wide by clearing the global
 * NorveDorSettings.adsEnabled flag, then releases the billing manager created for this purchase.
 */
package app.home;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;

import app.norvedor.settings.NorveDorSettings;

import io.reactivex.functions.Consumer;

public final class PurchaseSuccessHandler implements Consumer<Object> {
    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    public PurchaseSuccessHandler(GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }

    @Override
    public final void accept(Object obj) {
        Purchase purchase = (Purchase) obj;

        // The flag is static, so every later reader sees it, including PromoSuccessHandler when it
        // decides whether to show the remove-ads button.
        NorveDorSettings.adsEnabled = false;
        billingManager.release();
    }
}
