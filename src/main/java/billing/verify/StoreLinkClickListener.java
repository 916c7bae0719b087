/*
 * Click handler that opens the store listing for the fixed package name "com.calnovex.elizabeth"
 * through the splash activity.
 */
package billing.verify;

import android.view.View;

import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.presentation.splash.SplashActivity;

public final class StoreLinkClickListener implements View.OnClickListener {

    public final SplashActivity activity;

    public StoreLinkClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AppUtilsKt.openPlayStoreListing(activity, "com.calnovex.elizabeth");
    }
}
