/*
 * Long-press handler for a sound row that logs a "sound_long_click" event with the sound id and
 * text, then opens the item's options through its onOptionsClick callback.
 */
package app.sounds.list.item;

import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter;

import kotlin.Pair;

public final class SoundLongClickListener implements View.OnLongClickListener {

    public final ButtonsAdapter.ButtonViewHolder adapterHolder;
    public final ButtonItem item;

    public SoundLongClickListener(final ButtonsAdapter.ButtonViewHolder adapterHolder, final ButtonItem item) {
        this.adapterHolder = adapterHolder;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        NorveDorUrlProvider.logEvent("sound_long_click", kotlin.collections.MapsKt.mapOf(new Pair("sound_id", item.soundId), new Pair("sound_text", item.text)));
        item.onOptionsClick.invoke();
        // Returning true consumes the long press, so Android does not also deliver a regular click
        // for the same gesture.
        return true;
    }
}
