/*
 * Dismisses the dialog on any button press; the single static instance is shared, as the listener
 * has no state.
 */
package app.sounds.util;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
