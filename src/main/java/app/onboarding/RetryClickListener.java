package app.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {

    public final RemoveAdsFragment fragment;

    public RetryClickListener(RemoveAdsFragment removeAdsFragment) {
        this.fragment = removeAdsFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveAdsFragment removeAdsFragment = this.fragment;
        int i = RemoveAdsFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(removeAdsFragment, "this$0");
        removeAdsFragment.startPurchase();
    }
}
