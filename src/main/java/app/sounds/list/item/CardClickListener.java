/*
 * The item is fixed at construction, while its onClick is read at tap time. ButtonClickListener
 * makes the identical call.
 */
package app.sounds.list.item;

import android.view.View;

/**
 * Forwards a tap on the item's view to the item's own onClick callback.
 */
public final class CardClickListener implements View.OnClickListener {

    public final ButtonItem item;

    public CardClickListener(ButtonItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.onClick.invoke();
    }
}
