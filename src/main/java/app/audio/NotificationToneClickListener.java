package app.audio;

import android.app.Activity;
import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;

import app.sounds.model.Sound;
import app.sounds.util.RingtoneSetter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationToneClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final Sound sound;

    public final Activity activity;

    public NotificationToneClickListener(AlertDialog dialog, Sound sound, Activity activity) {
        this.dialog = dialog;
        this.sound = sound;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        Sound sound = this.sound;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(sound, "$sound");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        dialog.dismiss();
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("sound_id", sound.id);
        pairArr[1] = new Pair("sound_title", sound.title);
        NorveDorUrlProvider.logEvent("set_notification_tone", MapsKt.mapOf(pairArr));
        RingtoneSetter ringtoneSetter = RingtoneSetter.INSTANCE;
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(sound, "sound");
        ringtoneSetter.setAsRingtoneOrNotification2(activity, sound, 2, false);
    }
}
