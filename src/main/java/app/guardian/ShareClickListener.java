/*
 * Shares the sound of the page that the guardian pager adapter currently holds. The listener reads
 * the adapter's current info. When that info has a sound resource, it logs a share event and
 * passes the resource to the adapter's lazily obtained sound click handler.
 */
package app.guardian;

import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.domain.guardian.GuardianInfo;
import com.fensavo.android.fram.presentation.guardian.GuardianActivity;
import com.fensavo.android.fram.presentation.media.SoundClickHandler;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final GuardianActivity activity;

    public ShareClickListener(GuardianActivity guardianActivity) {
        this.activity = guardianActivity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        GuardianActivity.GuardianPagerAdapter adapter = activity.getAdapter();
        SoundClickHandler soundClickHandler = adapter.soundClickHandler.getValue();
        GuardianInfo info = adapter.currentInfo;
        // If there is no current info, or the info has no sound, the click does nothing and logs
        // no event.
        Integer sound = info == null ? null : info.getSound();
        if (sound != null) {
            int soundRes = sound.intValue();
            Objects.requireNonNull(soundClickHandler);
            NorveDorUrlProvider.logEvent("guardian_share");
            soundClickHandler.shareSound(soundRes, false);
        }
    }
}
