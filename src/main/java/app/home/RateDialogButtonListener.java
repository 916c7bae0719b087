/*
 * Stateless listener for the rate dialog's buttons, shared through the INSTANCE singleton. It
 * tracks a RateDialogRateClickEvent only when the positive button is pressed.
 */
package app.home;

import android.content.DialogInterface;

import app.analytics.events.RateDialogRateClickEvent;

import hotchemi.android.rate.OnClickButtonListener;

public final class RateDialogButtonListener implements OnClickButtonListener {
    public static final RateDialogButtonListener INSTANCE = new RateDialogButtonListener();

    @Override
    public final void onClickButton(int i) {
        // Any other button id, such as negative or neutral, is ignored.
        if (i == DialogInterface.BUTTON_POSITIVE) {
            new RateDialogRateClickEvent().track();
        }
    }
}
