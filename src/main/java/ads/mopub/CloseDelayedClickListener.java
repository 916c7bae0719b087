package ads.mopub;

import android.view.View;
import android.view.ViewConfiguration;

import com.mopub.common.CloseableLayout;

public final class CloseDelayedClickListener implements View.OnClickListener {
    public final CloseableLayout closeableLayout;

    @Override
    public final void onClick(View view) {
        CloseableLayout closeableLayout = this.closeableLayout;
        closeableLayout.c_3.setEnabled(false);
        closeableLayout.playSoundEffect(0);
        CloseableLayout.OnCloseListener onCloseListener = closeableLayout.a;
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        this.closeableLayout.postDelayed(this.closeableLayout.e = this.closeableLayout.new b(null), (long) ViewConfiguration.getPressedStateDuration());
    }

    public CloseDelayedClickListener(CloseableLayout closeableLayout) {
        this.closeableLayout = closeableLayout;
    }
}
