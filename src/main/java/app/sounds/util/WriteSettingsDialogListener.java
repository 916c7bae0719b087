package app.sounds.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.sounds.model.Sound;

import kotlin.jvm.internal.Intrinsics;

public final class WriteSettingsDialogListener implements DialogInterface.OnClickListener {
    public final Activity context;
    public final RingtoneSetter settings;
    public final Sound sound;
    public final int soundIndex;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(settings, "this$0");
        Intrinsics.checkNotNullParameter(sound, "$sound");
        Intrinsics.checkNotNullParameter(context, "$context");
        dialogInterface.dismiss();
        RingtoneSetter.pendingSound = sound;
        RingtoneSetter.pendingPosition = soundIndex;
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivityForResult(intent, 9582);
    }

    public WriteSettingsDialogListener(RingtoneSetter ringtoneSetter, Sound sound, int soundIndex, Activity activity) {
        this.settings = ringtoneSetter;
        this.sound = sound;
        this.soundIndex = soundIndex;
        this.context = activity;
    }
}
