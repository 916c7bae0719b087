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
        GuardianActivity guardianActivity = this.activity;
        int navigationConfig = GuardianActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(guardianActivity, "this$0");
        Log.e("POTATO", "Showing Ad");
        GuardianAdHandler value = (GuardianAdHandler) guardianActivity.guardianInterstitial.getValue();
        Intrinsics.checkNotNullParameter(guardianActivity, "activity");
        Intrinsics.checkNotNullParameter(value, "interstitial");
        NorveDorSettings norveDorSettings = NorveDorSettings.INSTANCE;
        // Only AdMode.MOPUB uses MoPub; every other mode, null included, falls through to MAX.
        if (NorveDorSettings.adMode == AdMode.MOPUB) {
            MoPubAdsInitializer moPubAdsInitializer = MoPubAdsInitializer.INSTANCE;
            Intrinsics.checkNotNullParameter(guardianActivity, "activity");
            Intrinsics.checkNotNullParameter(value, "interstitial");
            // The display step is passed as the init callback rather than being run directly.
            MoPubAdsInitializer.initializeMoPubSdk(guardianActivity, new MoPubSdkManagerSafeDisplayInterstitial(value));
        } else {
            MaxAdsInitializer maxAdsInitializer = MaxAdsInitializer.INSTANCE;
            Intrinsics.checkNotNullParameter(guardianActivity, "activity");
            Intrinsics.checkNotNullParameter(value, "interstitial");
            MaxAdsInitializer.initializeMaxSdk(guardianActivity, new MaxSdkManagerSafeDisplayInterstitial(value));
        }
        // Show the next interstitial again after 48 seconds
        guardianActivity.adHandler.postDelayed(new AdRepeatRunnable(guardianActivity), 48000);
    }
}
