/*
 * Click handler for the home promo button. It records a "open_promo_app_from_home" event whose
 * only parameter is the promoted package name, then opens that package's Play Store listing from
 * the activity. PromoSuccessHandler attaches it with the DataGalnoNo it received.
 */
package app.home;

import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.presentation.home.view.MainActivity;

import app.sounds.util.AppUtilsKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class OpenPromoClickListener implements View.OnClickListener {
    public final DataGalnoNo feature;
    public final MainActivity activity;

    public OpenPromoClickListener(DataGalnoNo dataGalnoNo, MainActivity mainActivity) {
        this.feature = dataGalnoNo;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The package name is read from the feature at click time, so the event and the opened
        // listing name the same package.
        String packageName = feature.getPackageName();
        NorveDorUrlProvider.logEvent("open_promo_app_from_home",
                MapsKt.mapOf(new Pair<>("package_name", packageName)));
        AppUtilsKt.openPlayStoreListing(activity, feature.getPackageName());
    }
}
