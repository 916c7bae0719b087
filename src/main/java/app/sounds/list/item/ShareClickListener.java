/*
 * onShareClick is read from the stored item on each tap. The view argument is ignored, so any
 * bound view works.
 */
package app.sounds.list.item;

import android.view.View;

/**
 * Forwards a tap to the item's general onShareClick callback.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final ButtonItem item;

    public ShareClickListener(ButtonItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.onShareClick.invoke();
    }
}
