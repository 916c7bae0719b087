package app.guardian;

import android.content.DialogInterface;

import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import app.analytics.events.RateDialogRateClickEvent;

import hotchemi.android.rate.OnClickButtonListener;

public final class RateClickListener implements OnClickButtonListener {
    /**
     * Holds no state, so one shared instance serves every use. Only the rate button is tracked.
     */
    public static final RateClickListener instance = new RateClickListener();

    @Override
    public final void onClickButton(int i) {
        int navigationConfig = GuardianActivity.defaultIndex;
        if (i == DialogInterface.BUTTON_POSITIVE) {
            new RateDialogRateClickEvent().track();
        }
    }
}
