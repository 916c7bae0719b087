/*
 * Handles a failed remove-ads purchase from the onboarding fragment. It logs the error, shows an
 * error alert in the fragment's activity unless the error is a billing exception with response
 * code 1, and then releases the billing manager in every case. The fragment and the manager are
 * captured at construction.
 */
package app.onboarding;

import androidx.fragment.app.FragmentActivity;

import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.calnovex.elizabeth.R;

import app.sounds.util.AppUtilsKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class BillingFailureConsumer implements Consumer<Object> {

    public final RemoveAdsFragment fragment;

    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    public BillingFailureConsumer(RemoveAdsFragment removeAdsFragment, GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.fragment = removeAdsFragment;
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }

    @Override
    public final void accept(Object obj) {
        // The cast assumes the stream delivers only Throwables; any other object throws
        // ClassCastException here.
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        AppUtilsKt.logError("Failure on launchBillingFlow", error, null);
        // Example: a GooglePlayBillingException with responseCode 1 skips the alert; the same
        // exception with responseCode 7, or any other Throwable, shows it.
        if (!(error instanceof GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException) || ((GooglePlayGeneralPurchaseBillingManager.GooglePlayBillingException) error).responseCode != 1) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity() is null when the fragment is detached; then no alert is shown, but the
            // release below still runs.
            if (activity != null) {
                String title = fragment.getString(R.string.onboarding_error_remove_ads_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.onboa\u2026g_error_remove_ads_title)");
                String message = fragment.getString(R.string.onboarding_error_remove_ads_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.onboa\u2026error_remove_ads_message)");
                AppUtilsKt.showAlertDialog(activity, title, message);
            }
        }
        // This runs whether or not an alert was shown, so every failure releases the manager.
        billingManager.release();
    }
}
