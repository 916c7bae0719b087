/*
 * Handles a tap on a sound row's favorite toggle by adding or removing that sound from favorites,
 * depending on the item's current flag. Each branch logs an analytics event with the sound id and
 * text, then calls the repository synchronously through the adapter's use case. Only after that
 * call returns is the item's flag flipped. The row is then refreshed: in favorites mode the item
 * leaves the list, and in any other mode only this row is redrawn.
 */
package app.sounds.list.item;

import android.view.View;

import app.favorites.repository.FavoritesRepositoryHolder;
import app.favorites.repository.FavoritesRepositoryWrapper;

import com.fensavo.android.fram.data.config.NorveDorUrlProvider;
import com.fensavo.android.fram.presentation.soundList.adapter.ButtonsAdapter;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class FavoriteToggleClickListener implements View.OnClickListener {

    public final int position;
    public final ButtonsAdapter.ButtonViewHolder adapterHolder;
    public final ButtonItem item;

    public FavoriteToggleClickListener(final ButtonsAdapter.ButtonViewHolder adapterHolder, final ButtonItem item, final int position) {
        this.adapterHolder = adapterHolder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (item.isFavorite) {
            //Removing from favorites
            NorveDorUrlProvider.logEvent("remove_favorite_click", kotlin.collections.MapsKt.mapOf(new Pair("sound_id", item.soundId), new Pair("sound_text", item.text)));
            // Fired only on the removal path, and before the repository call, so the adapter's
            // callback runs while the sound is still stored as a favorite.
            adapterHolder.adapter.onBeforeRemovingSoundFromFavoritesListener.invoke();

            //Remove the favorite
            FavoritesRepositoryWrapper removeFavoriteUseCase = adapterHolder.adapter.removeFavoriteUseCase;
            String soundId = item.soundId;
            // Runs the repository call synchronously and waits until it completes; a failure is
            // thrown here.
            Completable.fromAction(() -> removeFavoriteUseCase.favoritesRepository.removeFavorite(soundId)).blockingAwait();
        } else {
            //Adding to favorites
            NorveDorUrlProvider.logEvent("add_favorite_click", kotlin.collections.MapsKt.mapOf(new Pair("sound_id", item.soundId), new Pair("sound_text", item.text)));
            //Add the favorite
            FavoritesRepositoryHolder addFavoriteUseCase = adapterHolder.adapter.addFavoriteUseCase;
            String soundId = item.soundId;
            // Runs the repository call synchronously and waits until it completes
            Completable.fromAction(() -> addFavoriteUseCase.favoritesRepository.addFavorite(soundId)).blockingAwait();
        }
        // Reached only when blockingAwait returned without throwing, so the flag changes only
        // after the repository call succeeded.
        item.isFavorite = !item.isFavorite;

        if (adapterHolder.adapter.adapterMode == ButtonsAdapter.AdapterMode.MODE_FAVORITES) {
            // A copy is built because toMutableList returns a new list; the item is removed from
            // the copy, which then replaces the adapter's items and is handed to updateItems.
            List<ButtonItem> newItems = CollectionsKt.toMutableList(adapterHolder.adapter.items);
            ((ArrayList)newItems).remove(item);
            adapterHolder.adapter.items = newItems;
            adapterHolder.adapter.updateItems(adapterHolder.adapter.items);
        } else {
            // The position was captured when the listener was created, so this redraws the row
            // that was bound at that time.
            adapterHolder.adapter.notifyItemChanged(position);
        }
    }
}
