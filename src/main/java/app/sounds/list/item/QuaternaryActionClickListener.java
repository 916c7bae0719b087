package app.sounds.list.item;

import android.view.View;

/**
 * Forwards a tap to the item's general onShareClick callback.
 */
public final class QuaternaryActionClickListener implements View.OnClickListener {

    public final ButtonItem item;

    public QuaternaryActionClickListener(ButtonItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        item.onShareClick.invoke();
    }
}
