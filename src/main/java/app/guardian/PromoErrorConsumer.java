/*
 * Error path of the promo fetch on the guardian screen. It turns off the rate prompt, then records
 * the failure in the local log and in Crashlytics.
 */
package app.guardian;

import android.util.Log;

import com.fensavo.android.fram.presentation.guardian.GuardianActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

public final class PromoErrorConsumer implements Consumer<Object> {
    public final GuardianActivity activity;

    public PromoErrorConsumer(GuardianActivity guardianActivity) {
        this.activity = guardianActivity;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        // This call comes before the null check, so the prompt is disabled even when the received
        // Throwable is null.
        activity.showRatePrompt(false);
        Log.e("CW", "Error fetching promo on home");
        FirebaseCrashlytics.getInstance().log("Error fetching promo on home");
        if (error != null) {
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            String message = error.getMessage();
            // Errors without a message log a placeholder string instead.
            if (message == null) {
                message = "no_message_for_exception";
            }
            reporter.log(message);
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }
}
