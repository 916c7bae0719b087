package app.guardian;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.norvedor.settings.NorveDorSettings;
import app.sounds.util.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final GuardianFragment fragment;

    public FragmentClickListener(GuardianFragment guardianFragment) {
        this.fragment = guardianFragment;
    }

    @Override
    public final void onClick(View view) {
        GuardianFragment guardianFragment = this.fragment;
        int defaultValue = GuardianFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(guardianFragment, "this$0");
        NorveDorSettings norveDorSettings = NorveDorSettings.INSTANCE;
        // The purchase starts only while ads are enabled. When getActivity() returns null, the
        // click is ignored.
        if (NorveDorSettings.adsEnabled) {
            FragmentActivity activity = guardianFragment.getActivity();
            if (activity != null) {
                AppUtilsKt.purchaseRemoveAds(activity);
            }
        }
    }
}
