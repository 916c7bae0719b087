/*
 * Plays the guardian activity's sound, then cancels and restarts its countdownTimer, so each run
 * begins a fresh countdown.
 */
package app.guardian;

import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimerRestartRunnable implements Runnable {
    public final GuardianActivity activity;

    public TimerRestartRunnable(GuardianActivity guardianActivity) {
        this.activity = guardianActivity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.playSound();
        // Cancelling before start() makes the countdown restart after every playSound call.
        activity.countdownTimer.cancel();
        activity.countdownTimer.start();
    }
}
