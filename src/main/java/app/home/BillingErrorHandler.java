/*
 * Handles a failed purchase flow. It logs the throwable, then shows a generic premium error dialog
 * on the activity, unless the failure is a GooglePlayBillingException with response code 1. It
 * releases the billing manager in every case. It is the error side of the subscription made when
 * the remove-ads button is tapped, and it holds the same manager instance as the success handler.
 */
package app.home;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.fensavo.android.fram.presentation.home.view.MainActivity;
import com.calnovex.elizabeth.R;

import app.sounds.util.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class BillingErrorHandler implements Consumer<Object> {
    public final MainActivity activity;
    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    public BillingErrorHandler(MainActivity mainActivity, GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.activity = mainActivity;
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes only Throwables reach this consumer; any other object would throw
        // ClassCastException here.
        Throwable throwable = (Throwable) obj;

        AppUtilsKt.logError("Failure on launchBillingFlow", throwable, null);
        // A user-cancelled purchase (response code 1) shows no error dialog
        if (!(throwable instanceof GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException) || ((GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException) throwable).responseCode != 1) {
            String title = activity.getString(R.string.premium_error_dialog_title);
            String message = activity.getString(R.string.premium_error_dialog_message);
            AppUtilsKt.showAlertDialog(activity, title, message);
        }
        // Release runs after the dialog decision for both cancelled and real failures, so the
        // billing manager created for each tap is freed once its flow ends.
        billingManager.release();
    }
}
