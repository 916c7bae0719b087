/*
 * Closes a dialog and sets the given sound as the device alarm tone, logging the choice first. The
 * dialog, sound and activity are captured at construction and read only when the view is clicked.
 */
package app.audio;

import android.app.Activity;
import android.media.RingtoneManager;
import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;

import app.sounds.model.Sound;
import app.sounds.util.RingtoneSetter;

import androidx.appcompat.app.AlertDialog;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmToneClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final Sound sound;

    public final Activity activity;

    public AlarmToneClickListener(AlertDialog dialog, Sound sound, Activity activity) {
        this.dialog = dialog;
        this.sound = sound;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(sound, "$sound");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // Dismissal comes first, so the dialog is already closed even if logging or setting the
        // tone throws afterwards.
        dialog.dismiss();
        // The event carries both the id and the title of the sound, so one log entry identifies
        // the chosen tone.
        NorveDorUrlProvider.logEvent("set_alarm_tone", MapsKt.mapOf(new Pair<>("sound_id", sound.id), new Pair<>("sound_title", sound.title)));
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(sound, "sound");
        // TYPE_ALARM selects the alarm slot; the trailing false is passed through unchanged to the
        // setter.
        RingtoneSetter.INSTANCE.setAsRingtoneOrNotification(activity, sound, RingtoneManager.TYPE_ALARM, false);
    }
}
