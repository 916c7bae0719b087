/*
 * Deferred task that PromoToggleClickListener posts with a five-second delay; when it runs, it
 * opens the store listing for the promo's package name.
 */
package billing.verify;

import app.promo.model.GalnoNo;
import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.presentation.splash.SplashActivity;

public final class GalnoNoRunnable implements Runnable {

    public final GalnoNo galnoNo;
    public final SplashActivity activity;

    public GalnoNoRunnable(SplashActivity activity, GalnoNo galnoNo) {
        this.activity = activity;
        this.galnoNo = galnoNo;
    }

    @Override
    public final void run() {
        AppUtilsKt.openPlayStoreListing(activity, galnoNo.getPackageName());
    }
}
