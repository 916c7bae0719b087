/*
 * Runs when the user agrees to grant the write-settings permission. It dismisses the dialog, saves
 * the sound and the ringtone type in static fields of RingtoneSetter, and opens the system screen
 * that manages that permission for this app. The saved values let the pending ringtone change go
 * on once the activity result comes back.
 */
package app.sounds.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.sounds.model.Sound;

import kotlin.jvm.internal.Intrinsics;

public final class WriteSettingsDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final RingtoneSetter ringtoneSetter;
    public final Sound sound;
    public final int ringtoneType;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(ringtoneSetter, "this$0");
        Intrinsics.checkNotNullParameter(sound, "$sound");
        Intrinsics.checkNotNullParameter(activity, "$context");
        dialogInterface.dismiss();
        // Kept in static fields and not in this listener, because the listener is gone by the time
        // the settings screen returns its result.
        RingtoneSetter.pendingSound = sound;
        RingtoneSetter.pendingRingtoneType = ringtoneType;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // The same request code comes back with the result, which is how the activity matches it
        // to this request.
        activity.startActivityForResult(intent, 9582);
    }

    public WriteSettingsDialogListener(RingtoneSetter ringtoneSetter, Sound sound, int ringtoneType, Activity activity) {
        this.ringtoneSetter = ringtoneSetter;
        this.sound = sound;
        this.ringtoneType = ringtoneType;
        this.activity = activity;
    }
}
