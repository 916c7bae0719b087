/*
 * The item is fixed at construction, while item.onClick is read on each tap. CardClickListener
 * makes the identical call.
 */
package app.sounds.list.item;

import android.view.View;

/**
 * Same as the primary action: forwards a tap to the item's onClick callback.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final ButtonItem item;

    public ButtonClickListener(ButtonItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.onClick.invoke();
    }
}
