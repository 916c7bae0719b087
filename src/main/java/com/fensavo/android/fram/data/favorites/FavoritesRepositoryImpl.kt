/*
 * Keeps favourite sound ids as one JSON document in FavoritesStore. Every call reads and parses
 * the whole document. Changes then modify the list and write all of it back. No list is cached
 * between calls.
 */
package com.fensavo.android.fram.data.favorites

import app.settings.FavoritesStore
import com.google.gson.Gson

class FavoritesRepositoryImpl(
    private val gson: Gson,
    private val favoritesPreferences: FavoritesStore,
) :
    FavoritesRepository {
    /**
     * Linear search over the freshly parsed list.
     */
    override fun isFavorite(soundId: String): Boolean {
        return getFavoriteSoundIds().contains(soundId)
    }

    override fun removeFavorite(soundId: String) {
        getFavoritesModel().let {
            // MutableList.remove drops only the first matching id, so an id added twice still
            // counts as a favourite after one removal.
            it.favoriteSoundsIds.remove(soundId)
            return saveModel(it)
        }
    }

    override fun addFavorite(soundId: String) {
        getFavoritesModel().let {
            // Adds without checking for an existing entry, so repeated calls store duplicates.
            it.favoriteSoundsIds.add(soundId)
            return saveModel(it)
        }
    }

    private fun getFavoriteSoundIds(): List<String> {
        return getFavoritesModel().favoriteSoundsIds
    }

    /**
     * Parses whatever text the store returns; its shape must match FavoritesPersistenceModel.
     */
    internal fun getFavoritesModel(): FavoritesRepository.FavoritesPersistenceModel {
        return gson.fromJson(
            favoritesPreferences.getFavorites(),
            FavoritesRepository.FavoritesPersistenceModel::class.java
        )
    }

    private fun saveModel(favorites: FavoritesRepository.FavoritesPersistenceModel) {
        return favoritesPreferences.saveFavorites(gson.toJson(favorites))
    }
}
