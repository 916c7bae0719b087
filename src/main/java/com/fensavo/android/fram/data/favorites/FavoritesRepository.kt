/*
 * Declares favourite-sound operations keyed by sound id, and the model that persists them as JSON.
 */
package com.fensavo.android.fram.data.favorites

import com.google.gson.annotations.SerializedName

interface FavoritesRepository {
    fun addFavorite(soundId: String)
    fun removeFavorite(soundId: String)
    fun isFavorite(soundId: String): Boolean

    data class FavoritesPersistenceModel(
        @SerializedName("favoriteSoundsIds")
        var favoriteSoundsIds: MutableList<String> = mutableListOf()
    )
}
