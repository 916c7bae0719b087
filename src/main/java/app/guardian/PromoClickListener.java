/*
 * Click handler for the guardian promo button, built with the promo config it advertises. Each
 * click logs an analytics event tagged with the promoted package, then opens that package's Play
 * Store listing from the activity.
 */
package app.guardian;

import android.view.View;

import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.data.galnoNo.DataGalnoNo;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PromoClickListener implements View.OnClickListener {
    public final DataGalnoNo feature;
    public final GuardianActivity activity;

    public PromoClickListener(DataGalnoNo dataGalnoNo, GuardianActivity guardianActivity) {
        this.feature = dataGalnoNo;
        this.activity = guardianActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(feature, "$dataGalnoNo");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String packageName = feature.getPackageName();
        // The event map holds a single package_name entry, the same package that the store listing
        // below opens.
        NorveDorUrlProvider.logEvent("open_promo_app_from_guardian", MapsKt.mapOf(new Pair<>("package_name", packageName)));
        AppUtilsKt.openPlayStoreListing(activity, feature.getPackageName());
    }
}
