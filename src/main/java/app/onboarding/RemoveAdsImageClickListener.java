/*
 * A tap null-checks the stored RemoveAdsFragment and calls its startPurchase, the same path
 * RemoveAdsButtonClickListener takes, so the image and the button behave alike.
 */
package app.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsImageClickListener implements View.OnClickListener {

    public final RemoveAdsFragment fragment;

    public RemoveAdsImageClickListener(RemoveAdsFragment removeAdsFragment) {
        this.fragment = removeAdsFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startPurchase();
    }
}
