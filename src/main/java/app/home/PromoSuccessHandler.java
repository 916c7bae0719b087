/*
 * Success side of the home promo fetch. It first forwards the promo's review flag to the
 * activity's app-rate request. Only when the home button is enabled and the promoted package is
 * not installed does it go on. It then sets the remove-ads button's visibility from
 * NorveDorSettings.adsEnabled, wires, labels and shows the more-sounds button, and shows the
 * bottom layout. Any exception along the way is caught here and reported to Logcat and
 * Crashlytics.
 */
package app.home;

import android.util.Log;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.presentation.home.view.MainActivity;
import com.calnovex.elizabeth.R;

import java.util.Objects;

import app.norvedor.settings.NorveDorSettings;
import app.sounds.util.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class PromoSuccessHandler implements Consumer<DataGalnoNo> {
    public final MainActivity activity;

    public PromoSuccessHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(DataGalnoNo dataGalnoNo) {
        Button removeAdsButton;
        Button moreSoundsButton;
        ConstraintLayout bottomLayout;
        try {
            // Comparing with Boolean.TRUE treats a null flag as false: null and FALSE both give
            // false, and only TRUE gives true.
            activity.requestAppRate(Objects.equals(dataGalnoNo.isPlayReviewEnabled(), Boolean.TRUE));
            // The promo button is only shown when enabled and the promoted app is not installed yet
            if (Objects.equals(dataGalnoNo.getHomeButtonEnabled(), Boolean.TRUE) && !AppUtilsKt.isPackageInstalled(dataGalnoNo.getPackageName())) {
                // The remove-ads button is shown while ads are on and hidden once
                // PurchaseSuccessHandler has set adsEnabled to false.
                if (NorveDorSettings.adsEnabled) {
                    removeAdsButton = activity.findViewById(R.id.home_remove_ads_button);
                    if (removeAdsButton != null) {
                        AppUtilsKt.showView(removeAdsButton);
                    }
                } else {
                    removeAdsButton = activity.findViewById(R.id.home_remove_ads_button);
                    if (removeAdsButton != null) {
                        AppUtilsKt.hideView(removeAdsButton);
                    }
                }
                // Each lookup can return null when the layout lacks that id, so each step is
                // skipped on its own instead of failing the whole display.
                moreSoundsButton = activity.findViewById(R.id.home_more_sounds_button);
                if (moreSoundsButton != null) {
                    // The listener captures this DataGalnoNo, so a tap opens the same package that
                    // was checked for installation above.
                    moreSoundsButton.setOnClickListener(new OpenPromoClickListener(dataGalnoNo, activity));
                }
                moreSoundsButton = activity.findViewById(R.id.home_more_sounds_button);
                if (moreSoundsButton != null) {
                    moreSoundsButton.setText(dataGalnoNo.getHomeButtonName());
                }
                moreSoundsButton = activity.findViewById(R.id.home_more_sounds_button);
                if (moreSoundsButton != null) {
                    AppUtilsKt.showView(moreSoundsButton);
                }
                // The bottom layout is only made visible inside this branch; when the condition
                // fails, its visibility is left unchanged.
                bottomLayout = activity.findViewById(R.id.bottom_layout);
                if (bottomLayout != null) {
                    AppUtilsKt.showView(bottomLayout);
                }
            }
        } catch (Exception e) {
            // Failures are reported like in PromoErrorHandler: a fixed line, then the exception
            // message, with a placeholder for a null message, then the recorded exception.
            Log.e("CW", "Error displaying promo package on home after success");
            FirebaseCrashlytics.getInstance().log("Error displaying promo package on home after success");
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String message = e.getMessage();
            if (message == null) {
                message = "no_message_for_exception";
            }
            crashlytics.log(message);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
