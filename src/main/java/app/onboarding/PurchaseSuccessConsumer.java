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
        Purchase purchase = (Purchase) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(billingManager, "$billingManager");
        NorveDorSettings.adsEnabled = false;
        View view = fragment.getView();
        Button button = (Button) (view == null ? null : view.findViewById(R.id.remove_ads_button));
        if (button != null) {
            button.setText(R.string.onboarding_remove_ads_button_text_success);
        }
        View view3 = fragment.getView();
        Button button2 = (Button) (view3 == null ? null : view3.findViewById(R.id.remove_ads_button));
        if (button2 != null) {
            button2.setOnClickListener(NoOpClickListener.INSTANCE);
        }
        View view4 = fragment.getView();
        ImageView imageView = (ImageView) (view4 == null ? null : view4.findViewById(R.id.bottom_image));
        if (imageView != null) {
            imageView.setOnClickListener(BottomImageClickListener.INSTANCE);
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            String string = fragment.getString(R.string.onboarding_success_remove_ads_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.onboa\u2026success_remove_ads_title)");
            String string2 = fragment.getString(R.string.onboarding_success_remove_ads_message);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.onboa\u2026ccess_remove_ads_message)");
            AppUtilsKt.showAlertDialog(activity, string, string2);
        }
        billingManager.release();
    }
}
