/*
 * Starts the remove-ads purchase when the home button is tapped. It tracks a click event and
 * builds a new GooglePlayGeneralPurchaseBillingManager for the activity and the configured product
 * id. It then launches the billing flow and subscribes PurchaseSuccessHandler and
 * BillingErrorHandler. Both handlers hold that same manager, so whichever path runs releases it.
 */
package app.home;

import android.view.View;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.fensavo.android.fram.presentation.home.view.MainActivity;
import com.calnovex.elizabeth.RaikkonenAppApplication;

import app.App;
import app.config.ProductIdProvider;
import app.analytics.events.RemoveAdsHomeClickEvent;
import app.sounds.util.AppUtilsKt;

import io.reactivex.disposables.Disposable;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RemoveAdsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        new RemoveAdsHomeClickEvent().track();
        AppUtilsKt.logError("Remove Ads button click", null, null);
        // The application instance is cast to RaikkonenAppApplication to reach its product id
        // provider; any other application class would throw ClassCastException here.
        ProductIdProvider productIdProvider = ((RaikkonenAppApplication) App.getInstance()).productIdProvider;
        GooglePlayGeneralPurchaseBillingManager billingManager = new GooglePlayGeneralPurchaseBillingManager(activity, productIdProvider.getProductId());
        Disposable disposable = billingManager.launchBillingFlow().subscribe(new PurchaseSuccessHandler(billingManager), new BillingErrorHandler(activity, billingManager));
        // The subscription is kept in the activity's disposables, so it can be disposed along with
        // the activity's other subscriptions.
        activity.disposables.add(disposable);
    }
}
