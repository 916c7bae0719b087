/*
 * A tap first null-checks the stored GuardianFragment, then reads the global
 * NorveDorSettings.adsEnabled flag at click time, not at construction. The fragment's current
 * activity, not the fragment, goes to AppUtilsKt.purchaseRemoveAds, the same call
 * RemoveAdsClickListener makes.
 */
package app.guardian;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.norvedor.settings.NorveDorSettings;
import app.sounds.util.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CardClickListener implements View.OnClickListener {
    public final GuardianFragment fragment;

    public CardClickListener(GuardianFragment guardianFragment) {
        this.fragment = guardianFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The purchase starts only while ads are enabled. When getActivity() returns null, the
        // click is ignored.
        if (NorveDorSettings.adsEnabled) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                AppUtilsKt.purchaseRemoveAds(activity);
            }
        }
    }
}
