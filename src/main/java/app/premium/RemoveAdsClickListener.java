/*
 * Click handler on the premium screen. It records the click, builds a billing manager for the
 * configured product id, launches the billing flow, and routes the result to the success or
 * failure consumer. Both consumers get the same manager, and each one releases it when it
 * finishes.
 */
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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new RemoveAdsClickEvent().track();
        AppUtilsKt.logError("Remove Ads button click", null, null);
        // The cast needs App.getInstance() to return the concrete application class that holds
        // productIdProvider; otherwise it throws ClassCastException.
        RaikkonenAppApplication application = (RaikkonenAppApplication) App.getInstance();
        ProductIdProvider productIdProvider = application.productIdProvider;
        // A new manager is built on every click, so repeated clicks start independent flows, each
        // with its own manager.
        GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager = new GooglePlayGeneralPurchaseBillingManager(activity, productIdProvider.getProductId());
        Disposable purchaseDisposable = googlePlayGeneralPurchaseBillingManager.launchBillingFlow().subscribe(new PremiumPurchaseSuccessConsumer(activity, googlePlayGeneralPurchaseBillingManager), new PremiumPurchaseFailureConsumer(activity, googlePlayGeneralPurchaseBillingManager));
        // The subscription is stored in the activity's disposables, so it stays reachable and can
        // be disposed together with the activity's other subscriptions.
        activity.disposables.add(purchaseDisposable);
    }
}
