/*
 * Closes the layout through CloseableLayout.performClose on a normal click, sharing that close
 * path with the long-click listener.
 */
package ads.mopub;

import android.view.View;

import com.mopub.common.CloseableLayout;

public final class CloseClickListener implements View.OnClickListener {
    public final CloseableLayout closeableLayout;

    @Override
    public final void onClick(View view) {
        closeableLayout.performClose();
    }

    public CloseClickListener(CloseableLayout closeableLayout) {
        this.closeableLayout = closeableLayout;
    }
}
