/*
 * Task that, when run, calls proceedToNextScreen on the splash activity it was built with.
 */
package billing.verify;

import com.fensavo.android.fram.presentation.splash.SplashActivity;

public final class SplashNavigateRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.proceedToNextScreen();
    }
}
