package app.guardian;

import android.content.DialogInterface;

import app.analytics.events.RateDialogRateClickEvent;

import hotchemi.android.rate.OnClickButtonListener;

public final class RateClickListener implements OnClickButtonListener {
    /**
     * Holds no state, so one shared instance serves every use. Only the rate button is tracked.
     */
    public static final RateClickListener instance = new RateClickListener();

    @Override
    public final void onClickButton(int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            new RateDialogRateClickEvent().track();
        }
    }
}
