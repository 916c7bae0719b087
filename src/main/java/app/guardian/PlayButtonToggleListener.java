/*
 * Keeps the guardian play button's visibility opposite to a toggle's checked state: checking the
 * toggle hides the play button, and unchecking shows it again.
 */
package app.guardian;

import android.widget.Button;
import android.widget.CompoundButton;

import app.sounds.util.AppUtilsKt;

import com.fensavo.android.fram.presentation.guardian.GuardianActivity;
import com.calnovex.elizabeth.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlayButtonToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final GuardianActivity activity;

    public PlayButtonToggleListener(GuardianActivity guardianActivity) {
        this.activity = guardianActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The button is looked up on every change; if the layout lacks it, the toggle has no
        // visible effect.
        Button button = activity.findViewById(R.id.guardian_play_button);
        if (isChecked) {
            if (button != null) {
                AppUtilsKt.hideView(button);
            }
        } else if (button != null) {
            AppUtilsKt.showView(button);
        }
    }
}
