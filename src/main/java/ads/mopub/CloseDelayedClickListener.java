/*
 * Handles a click on the close button by disabling the button, playing the click sound, telling
 * the layout's close listener, and then clearing the pressed look after the platform's
 * pressed-state duration.
 */
package ads.mopub;

import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;

import com.mopub.common.CloseableLayout;

public final class CloseDelayedClickListener implements View.OnClickListener {
    public final CloseableLayout closeableLayout;

    @Override
    public final void onClick(View view) {
        // The button is disabled before anything else, so a second tap in the same moment cannot
        // reach onClose twice.
        closeableLayout.closeButton.setEnabled(false);
        closeableLayout.playSoundEffect(SoundEffectConstants.CLICK);
        CloseableLayout.OnCloseListener onCloseListener = closeableLayout.onCloseListener;
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        // The new runnable is both stored in unsetPressedState and posted, so the layout keeps a
        // handle to the pending task.
        this.closeableLayout.postDelayed(this.closeableLayout.unsetPressedState = this.closeableLayout.new UnsetPressedState(), ViewConfiguration.getPressedStateDuration());
    }

    public CloseDelayedClickListener(CloseableLayout closeableLayout) {
        this.closeableLayout = closeableLayout;
    }
}
