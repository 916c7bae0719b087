/*
 * Drives the recurring guardian interstitial. Each run reads the interstitial handler from the
 * activity's guardianInterstitial lazy value and reads the static NorveDorSettings.adMode again. A
 * change of mode therefore applies from the next cycle. The chosen SDK initializer receives the
 * activity plus the handler wrapped in that SDK's safe-display adapter.
 */
package app.guardian;

import android.util.Log;

import app.ads.init.MaxAdsInitializer;
import app.ads.init.MoPubAdsInitializer;
import app.ads.interstitial.GuardianAdHandler;
import app.norvedor.settings.NorveDorSettings;

import com.fensavo.android.fram.domain.norveDor.AdMode;
import com.fensavo.android.fram.presentation.ad.MaxSdkManagerSafeDisplayInterstitial;
import com.fensavo.android.fram.presentation.ad.MoPubSdkManagerSafeDisplayInterstitial;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows an interstitial through the SDK picked by adMode, then schedules a new instance of itself
 * on the activity's adHandler, so this repeats every 48 seconds until the activity is destroyed.
 */
public final class AdRepeatRunnable implements Runnable {
    public final GuardianActivity activity;

    public AdRepeatRunnable(GuardianActivity guardianActivity) {
        this.activity = guardianActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.e("POTATO", "Showing Ad");
        // getValue() resolves the lazy holder, and the same handler object is handed to whichever
        // SDK branch runs below.
        GuardianAdHandler interstitial = activity.guardianInterstitial.getValue();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(interstitial, "interstitial");
        // Only AdMode.MOPUB takes the MoPub path; every other mode value falls through to the MAX
        // branch.
        if (NorveDorSettings.adMode == AdMode.MOPUB) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(interstitial, "interstitial");
            // The interstitial is not shown directly here but wrapped in a safe-display object
            // that the initializer receives along with the activity.
            MoPubAdsInitializer.initializeMoPubSdk(activity, new MoPubSdkManagerSafeDisplayInterstitial(interstitial));
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(interstitial, "interstitial");
            MaxAdsInitializer.initializeMaxSdk(activity, new MaxSdkManagerSafeDisplayInterstitial(interstitial));
        }
        // Show the next interstitial again after 48 seconds
        activity.adHandler.postDelayed(new AdRepeatRunnable(activity), 48000);
    }
}
