/*
 * Handles a successful remove-ads purchase in the onboarding fragment. It turns ads off in the
 * global settings, relabels the button, swaps the button's and bottom image's click listeners for
 * do-nothing ones, shows a confirmation alert, and then releases the billing manager. Each view
 * lookup tolerates a missing view or widget, so a detached fragment still gets the settings change
 * and the release.
 */
package app.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.fensavo.android.fram.domain.billing.GooglePlayGeneralPurchaseBillingManager;
import com.calnovex.elizabeth.R;

import app.norvedor.settings.NorveDorSettings;
import app.sounds.util.AppUtilsKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSuccessConsumer implements Consumer<Object> {

    public final RemoveAdsFragment fragment;

    public final GooglePlayGeneralPurchaseBillingManager billingManager;

    public PurchaseSuccessConsumer(RemoveAdsFragment removeAdsFragment, GooglePlayGeneralPurchaseBillingManager googlePlayGeneralPurchaseBillingManager) {
        this.fragment = removeAdsFragment;
        this.billingManager = googlePlayGeneralPurchaseBillingManager;
    }

    @Override
    public final void accept(Object obj) {
        // The purchase is cast but not otherwise read; only the fact of success matters here.
        Purchase purchase = (Purchase) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        // The flag is set before any view work, so it changes even when the fragment has no view.
        NorveDorSettings.adsEnabled = false;
        View view = fragment.getView();
        Button button = (Button) (view == null ? null : view.findViewById(R.id.remove_ads_button));
        if (button != null) {
            button.setText(R.string.onboarding_remove_ads_button_text_success);
        }
        // getView() is read again for each step; a null view or a missing id gives null, and only
        // that step is skipped.
        view = fragment.getView();
        button = (Button) (view == null ? null : view.findViewById(R.id.remove_ads_button));
        if (button != null) {
            // After this, further taps on the button do nothing instead of running its earlier
            // listener.
            button.setOnClickListener(NoOpClickListener.INSTANCE);
        }
        view = fragment.getView();
        ImageView imageView = (ImageView) (view == null ? null : view.findViewById(R.id.bottom_image));
        if (imageView != null) {
            imageView.setOnClickListener(BottomImageClickListener.INSTANCE);
        }
        // No alert is shown when the fragment is detached and getActivity() is null.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            String title = fragment.getString(R.string.onboarding_success_remove_ads_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.onboa\u2026success_remove_ads_title)");
            String message = fragment.getString(R.string.onboarding_success_remove_ads_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.onboa\u2026ccess_remove_ads_message)");
            AppUtilsKt.showAlertDialog(activity, title, message);
        }
        // The release comes last and runs whether or not any view or activity was present.
        billingManager.release();
    }
}
