/*
 * onWhatsAppShareClick is read from the stored item on each tap. It is a separate callback from
 * the one ShareClickListener invokes.
 */
package app.sounds.list.item;

import android.view.View;

/**
 * Forwards a tap to the item's onWhatsAppShareClick callback.
 */
public final class WhatsAppShareClickListener implements View.OnClickListener {

    public final ButtonItem item;

    public WhatsAppShareClickListener(ButtonItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.onWhatsAppShareClick.invoke();
    }
}
