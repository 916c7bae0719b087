/*
 * Handles a failed purchase launched from the premium screen. It logs the error, shows an error
 * alert in that activity unless the error is a billing exception with response code 1, and then
 * releases the billing manager in every case.
 */
package app.premium;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.fensavo.android.fram.presentation.premium.PremiumActivity;
import com.calnovex.elizabeth.R;

import app.sounds.util.AppUtilsKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumPurchaseFailureConsumer implements Consumer<Object> {

    public final PremiumActivity activity;

    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    public PremiumPurchaseFailureConsumer(PremiumActivity premiumActivity, GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.activity = premiumActivity;
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes the stream delivers only Throwables; any other object throws
        // ClassCastException here.
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        AppUtilsKt.logError("Failure on launchBillingFlow", error, null);
        // Example: a GooglePlayBillingException with responseCode 1 shows nothing; any other code
        // or exception type shows the alert.
        if (!(error instanceof GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException) || ((GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException) error).responseCode != 1) {
            String title = activity.getString(R.string.premium_error_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.premium_error_dialog_title)");
            String message = activity.getString(R.string.premium_error_dialog_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.premium_error_dialog_message)");
            // The activity is held directly, so unlike the fragment variant there is no null
            // activity to check before showing the alert.
            AppUtilsKt.showAlertDialog(activity, title, message);
        }
        // This runs on both branches, so the manager is released after every failure.
        billingManager.release();
    }
}
