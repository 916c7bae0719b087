package app.premium;

import android.view.View;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.fensavo.android.fram.presentation.premium.PremiumActivity;
import com.calnovex.elizabeth.RaikkonenAppApplication;

import app.App;
import app.analytics.events.RemoveAdsClickEvent;
import app.config.ProductIdProvider;
import app.sounds.util.AppUtilsKt;

import m.i.b.g;

public final class RemoveAdsClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public RemoveAdsClickListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        int i = PremiumActivity.initialCount;
        g.d(premiumActivity, "this$0");
        new RemoveAdsClickEvent().track();
        AppUtilsKt.logError$default("Remove Ads button click", null, null, 6);
        RaikkonenAppApplication application = (RaikkonenAppApplication) App.getApplication();
        ProductIdProvider remoteConfigIdProvider = application.sessionManager;
        GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager = new GooglePlayGeneralPurchaseBillingManager(premiumActivity, remoteConfigIdProvider.getProductId());
        l.a.n.b purchaseDisposable = googlePlayGeneralPurchaseBillingManager.launchBillingFlow().g(new PremiumPurchaseSuccessConsumer(premiumActivity, googlePlayGeneralPurchaseBillingManager), new PremiumPurchaseFailureConsumer(premiumActivity, googlePlayGeneralPurchaseBillingManager));
        premiumActivity.disposables.b(purchaseDisposable);
    }
}
