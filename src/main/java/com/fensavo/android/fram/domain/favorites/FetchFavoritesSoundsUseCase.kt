package com.fensavo.android.fram.domain.favorites

import app.App
import app.settings.FavoritesStore
import app.sounds.model.Sound
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.fensavo.android.fram.data.favorites.FavoritesRepositoryImpl
import com.google.gson.Gson
import io.reactivex.Observable

class FetchFavoritesSoundsUseCase {

    /**
     * Built and read once on first access, then cached for this instance by lazy; a new instance
     * is needed to read the store again.
     */
    val favorites by lazy {
        FavoritesRepositoryImpl(Gson(), FavoritesStore.store)
            .getFavoritesModel().favoriteSoundsIds
    }

    /**
     * Emits the app's sounds whose ids are stored as favorites, in the stored order; ids with no
     * matching sound are skipped.
     */
    fun execute(): Observable<Sound> {
        val sounds = (App.getInstance() as RaikkonenAppApplication).soundClipProvider.soundClips
        return Observable.fromIterable(favorites.mapNotNull { id -> sounds.firstOrNull { it.id == id } })
    }
}
