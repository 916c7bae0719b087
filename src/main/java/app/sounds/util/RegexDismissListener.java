/*
 * Dismisses the dialog on any button press, through one shared stateless instance.
 */
package app.sounds.util;

import android.content.DialogInterface;

public final class RegexDismissListener implements DialogInterface.OnClickListener {
    public static final RegexDismissListener instance = new RegexDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
