/*
 * Closes the layout on a long press through the same performClose path as the normal click
 * listener.
 */
package ads.mopub;

import android.view.View;

import com.mopub.common.CloseableLayout;

public final class CloseLongClickListener implements View.OnLongClickListener {
    public final CloseableLayout closeableLayout;

    @Override
    public final boolean onLongClick(View view) {
        closeableLayout.performClose();
        // Returning true tells Android the long press was handled, so no ordinary click follows
        // it.
        return true;
    }

    public CloseLongClickListener(CloseableLayout closeableLayout) {
        this.closeableLayout = closeableLayout;
    }
}
