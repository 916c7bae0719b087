/*
 * A tap null-checks the stored RemoveAdsFragment and calls its startPurchase.
 * RemoveAdsImageClickListener does exactly the same, so the button and the image share one
 * purchase path.
 */
package app.onboarding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsButtonClickListener implements View.OnClickListener {

    public final RemoveAdsFragment fragment;

    public RemoveAdsButtonClickListener(RemoveAdsFragment removeAdsFragment) {
        this.fragment = removeAdsFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.startPurchase();
    }
}
