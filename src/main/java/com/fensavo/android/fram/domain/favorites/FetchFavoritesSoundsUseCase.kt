package com.fensavo.android.fram.domain.favorites

import app.settings.FavoritesStore
import com.fensavo.android.fram.data.favorites.FavoritesRepositoryImpl
import k.d.d.j_2

class FetchFavoritesSoundsUseCase {

    /**
     * Built and read once on first access, then cached for this instance by lazy; a new instance
     * is needed to read the store again.
     */
    val favorites by lazy {
        FavoritesRepositoryImpl(j_2(), FavoritesStore.data.store)
            .getFavoritesModel().favoriteSounds
    }
}
