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
        GuardianActivity guardianActivity = this.activity;
        int navigationConfig = GuardianActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(guardianActivity, "this$0");
        guardianActivity.playSound2();
        // Cancelling before start() makes the countdown restart after every playSound2 call.
        guardianActivity.countdownTimer.cancel();
        guardianActivity.countdownTimer.start();
    }
}
