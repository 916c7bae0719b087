/*
 * Long-press handler that only invokes the item's onOptionsClick callback, with no logging.
 */
package app.sounds.list.item;

import android.view.View;

public final class OptionsLongClickListener implements View.OnLongClickListener {

    public final ButtonItem item;

    public OptionsLongClickListener(ButtonItem item) {
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        item.onOptionsClick.invoke();
        // Returning true marks the long click as consumed.
        return true;
    }
}
