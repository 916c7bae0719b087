/*
 * A tap null-checks the stored GuardianActivity and hands it straight to
 * AppUtilsKt.purchaseRemoveAds, the same call CardClickListener makes with its fragment's
 * activity. The clicked view is ignored.
 */
package app.guardian;

import android.view.View;

import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the remove-ads purchase from the activity on every click. Unlike CardClickListener,
 * it does not check adsEnabled first.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final GuardianActivity activity;

    public RemoveAdsClickListener(GuardianActivity guardianActivity) {
        this.activity = guardianActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUtilsKt.purchaseRemoveAds(activity);
    }
}
