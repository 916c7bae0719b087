package app.onboarding;

import android.view.View;

import m.i.b.g;

public final class RetryClickListener implements View.OnClickListener {

    public final RemoveAdsFragment fragment;

    public RetryClickListener(RemoveAdsFragment removeAdsFragment) {
        this.fragment = removeAdsFragment;
    }

    @Override
    public final void onClick(View view) {
        RemoveAdsFragment removeAdsFragment = this.fragment;
        int i = RemoveAdsFragment.DEFAULT_FLAG;
        g.d(removeAdsFragment, "this$0");
        removeAdsFragment.startPurchase();
    }
}
