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
        PremiumActivity premiumActivity = this.activity;
        GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager = this.billingManager;
        Purchase purchase = (Purchase) obj;
        int i = PremiumActivity.initialCount;
        Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
        Intrinsics.checkNotNullParameter(googlePlayGeneralPurchaseBillingManager, "$billingManager");
        NorveDorSettings norveDorSettings = NorveDorSettings.INSTANCE;
        NorveDorSettings.adsEnabled = false;
        premiumActivity.onBackPressed();
        googlePlayGeneralPurchaseBillingManager.release();
    }
}
