/*
 * The clicked view is unused, so any view given this listener triggers the same action. A null
 * activity fails the Kotlin null check before the adapter is reached.
 */
package app.guardian;

import android.view.View;

import com.fensavo.android.fram.presentation.guardian.GuardianActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each click asks the activity's adapter, fetched anew on that click, for another random sound via
 * playRandomSound.
 */
public final class PlayButtonClickListener implements View.OnClickListener {
    public final GuardianActivity activity;

    public PlayButtonClickListener(GuardianActivity guardianActivity) {
        this.activity = guardianActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getAdapter().playRandomSound();
    }
}
