/*
 * Tap handler for a sound row's options control; it logs a "sound_options_click" event with the
 * sound id and text, then invokes the item's onOptionsClick callback.
 */
package app.sounds.list.item;

import android.view.View;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter;

import kotlin.Pair;

public final class SoundOptionsClickListener implements View.OnClickListener {

    public final ButtonsAdapter.ButtonViewHolder adapterHolder;
    public final ButtonItem item;

    public SoundOptionsClickListener(final ButtonsAdapter.ButtonViewHolder adapterHolder, final ButtonItem item) {
        this.adapterHolder = adapterHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the callback runs, so it is recorded even if the callback
        // throws.
        NorveDorUrlProvider.logEvent("sound_options_click", kotlin.collections.MapsKt.mapOf(new Pair("sound_id", item.soundId), new Pair("sound_text", item.text)));
        item.onOptionsClick.invoke();
    }
}
