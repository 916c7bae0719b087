/*
 * Applies a fetched promo configuration to the guardian screen. It first sets the rate prompt from
 * the config's review flag. When the config enables a home button for a package that is not
 * installed, it sets the remove-ads button from the global ads setting. It then turns the promo
 * button into a labelled store link. Any exception on this path is logged locally and sent to
 * Crashlytics rather than thrown back into the stream.
 */
package app.guardian;

import android.util.Log;
import android.widget.Button;

import app.norvedor.settings.NorveDorSettings;
import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;
import com.calnovex.elizabeth.R;

import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class GalnoNoConsumer implements Consumer<Object> {
    public final GuardianActivity activity;

    public GalnoNoConsumer(GuardianActivity guardianActivity) {
        this.activity = guardianActivity;
    }

    @Override
    public final void accept(Object obj) {
        Button promoButton;
        DataGalnoNo dataGalnoNo = (DataGalnoNo) obj;
        Objects.requireNonNull(activity);
        try {
            // Only an explicit Boolean.TRUE enables the prompt; a null flag counts as false, and
            // the home-button flag below is read the same way.
            activity.showRatePrompt(Intrinsics.areEqual(dataGalnoNo.isPlayReviewEnabled(), Boolean.TRUE));
            // When the flag is null or false, or the promoted package is already installed, both
            // buttons are left untouched.
            if (Intrinsics.areEqual(dataGalnoNo.getHomeButtonEnabled(), Boolean.TRUE) && !AppUtilsKt.isPackageInstalled(dataGalnoNo.getPackageName())) {
                // The remove-ads button follows adsEnabled: it is shown when ads are on and hidden
                // when they are off.
                if (NorveDorSettings.adsEnabled) {
                    Button removeAdsButton = activity.findViewById(R.id.guardian_remove_ads_button);
                    if (removeAdsButton != null) {
                        AppUtilsKt.showView(removeAdsButton);
                    }
                } else {
                    Button removeAdsButton = activity.findViewById(R.id.guardian_remove_ads_button);
                    if (removeAdsButton != null) {
                        AppUtilsKt.hideView(removeAdsButton);
                    }
                }
                // The promo button gets its click handler, then its label, then its visibility;
                // each lookup is null-checked, so a layout without the button is skipped.
                promoButton = activity.findViewById(R.id.guardian_promo_button);
                if (promoButton != null) {
                    promoButton.setOnClickListener(new PromoClickListener(dataGalnoNo, activity));
                }
                promoButton = activity.findViewById(R.id.guardian_promo_button);
                if (promoButton != null) {
                    promoButton.setText(dataGalnoNo.getHomeButtonName());
                }
                promoButton = activity.findViewById(R.id.guardian_promo_button);
                if (promoButton != null) {
                    AppUtilsKt.showView(promoButton);
                    return;
                }
                return;
            }
            return;
        } catch (Exception e) {
            Log.e("CW", "Error displaying promo package on home after success");
            FirebaseCrashlytics.getInstance().log("Error displaying promo package on home after success");
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            String message = e.getMessage();
            // A null message is replaced by a placeholder so the Crashlytics log always receives a
            // string.
            if (message == null) {
                message = "no_message_for_exception";
            }
            reporter.log(message);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
