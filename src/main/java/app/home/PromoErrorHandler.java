/*
 * Error side of the home promo fetch. It still makes the activity's app-rate request, logs a fixed
 * message to Logcat and Crashlytics, and, when a throwable is given, logs its message and records
 * it as a non-fatal exception.
 */
package app.home;

import android.util.Log;

import com.fensavo.android.fram.presentation.home.view.MainActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

public final class PromoErrorHandler implements Consumer<Throwable> {
    public final MainActivity activity;

    public PromoErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Throwable throwable) {
        // A failed fetch passes false here, where the success path passes the promo's
        // isPlayReviewEnabled value.
        activity.requestAppRate(false);
        Log.e("CW", "Error fetching promo on home");
        FirebaseCrashlytics.getInstance().log("Error fetching promo on home");
        if (throwable != null) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String message = throwable.getMessage();
            // A null message is replaced by a fixed placeholder, so Crashlytics always gets a
            // non-null log line.
            if (message == null) {
                message = "no_message_for_exception";
            }
            crashlytics.log(message);
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
