/*
 * Handles a successful purchase on the premium screen. It disables ads in the global settings,
 * leaves the screen through the back action, and releases the billing manager.
 */
package app.premium;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.fensavo.android.fram.presentation.premium.PremiumActivity;

import app.norvedor.settings.NorveDorSettings;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumPurchaseSuccessConsumer implements Consumer<Object> {

    public final PremiumActivity activity;

    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    public PremiumPurchaseSuccessConsumer(PremiumActivity premiumActivity, GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.activity = premiumActivity;
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }

    @Override
    public final void accept(Object obj) {
        // The purchase is cast but not otherwise read.
        Purchase purchase = (Purchase) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        // The flag is set before onBackPressed, so anything the back navigation runs already reads
        // ads as disabled.
        NorveDorSettings.adsEnabled = false;
        activity.onBackPressed();
        // The release comes after navigation and runs on every success.
        billingManager.release();
    }
}
