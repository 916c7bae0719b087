package app.premium;

import android.view.View;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.fensavo.android.fram.presentation.premium.PremiumActivity;
import com.calnovex.elizabeth.RaikkonenAppApplication;

import app.App;
import app.analytics.events.RemoveAdsClickEvent;
import app.config.ProductIdProvider;
import app.sounds.util.AppUtilsKt;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public RemoveAdsClickListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        int i = PremiumActivity.initialCount;
        Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
        new RemoveAdsClickEvent().track();
        AppUtilsKt.logError("Remove Ads button click", null, null);
        RaikkonenAppApplication application = (RaikkonenAppApplication) App.getInstance();
        ProductIdProvider remoteConfigIdProvider = application.productIdProvider;
        GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager = new GooglePlayGeneralPurchaseBillingManager(premiumActivity, remoteConfigIdProvider.getProductId());
        Disposable purchaseDisposable = googlePlayGeneralPurchaseBillingManager.launchBillingFlow().subscribe(new PremiumPurchaseSuccessConsumer(premiumActivity, googlePlayGeneralPurchaseBillingManager), new PremiumPurchaseFailureConsumer(premiumActivity, googlePlayGeneralPurchaseBillingManager));
        premiumActivity.disposables.add(purchaseDisposable);
    }
}
