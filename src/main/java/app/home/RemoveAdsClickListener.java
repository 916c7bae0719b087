package app.home;

import android.view.View;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.fensavo.android.fram.presentation.home.view.MainActivity;
import com.calnovex.elizabeth.RaikkonenAppApplication;

import com.soundboard.android.app.ServiceLocator;
import com.soundboard.android.app.data.session.SessionManager;
import app.analytics.events.RemoveAdsHomeClickEvent;
import app.sounds.util.AppUtilsKt;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RemoveAdsClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        new RemoveAdsHomeClickEvent().track();
        AppUtilsKt.logError("Remove Ads button click", null, null, 6);
        SessionManager sessionManager = ((RaikkonenAppApplication) ServiceLocator.getApplication()).sessionManager;
        GooglePlayGeneralPurchaseBillingManager billingManager = new GooglePlayGeneralPurchaseBillingManager(mainActivity, sessionManager.getSessionId());
        l.a.n.b disposable = billingManager.purchase().g(new PurchaseSuccessHandler(billingManager), new BillingErrorHandler(mainActivity, billingManager));
        mainActivity.disposables.b(disposable);
    }
}
