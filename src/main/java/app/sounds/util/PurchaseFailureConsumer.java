/*
 * Handles a failed purchase flow in RxJava. It logs the error, shows an error dialog to the user
 * unless the error is a GooglePlayBillingException with response code 1, and then always releases
 * the billing manager. The dialog title and message come from string resources of the given
 * activity. Since release runs on both paths, the manager must not be used again after this
 * consumer has run.
 */
package app.sounds.util;

import android.app.Activity;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.calnovex.elizabeth.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseFailureConsumer implements Consumer<Object> {
    public final Activity activity;
    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    @Override
    public final void accept(Object obj) {
        // The consumer is typed on Object; any value that is not a Throwable fails here with
        // ClassCastException, before logging and before release.
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(activity, "$this_launchPurchaseRemoveAdsFlow");
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        AppUtilsKt.logError("Failure on launchBillingFlow", error, null);
        // The dialog appears for every other error type and for any other response code; only that
        // one code stays silent.
        if (!(error instanceof GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException) || ((GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException) error).responseCode != 1) {
            String title = activity.getString(R.string.premium_error_dialog_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.premium_error_dialog_title)");
            String message = activity.getString(R.string.premium_error_dialog_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.premium_error_dialog_message)");
            AppUtilsKt.showAlertDialog(activity, title, message);
        }
        // Runs whether or not the dialog was shown, so the billing connection is always given back
        // after a failure.
        billingManager.release();
    }

    public PurchaseFailureConsumer(Activity activity, GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.activity = activity;
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }
}
