/*
 * Checks favorite status for a sound id lazily on subscription, and reports any repository error
 * as false.
 */
package app.favorites.repository

import com.fensavo.android.fram.data.favorites.FavoritesRepository

import io.reactivex.Single

class SoundFavoriteChecker(val favoritesRepository: FavoritesRepository) {

    fun isFavorite(soundId: String): Single<Boolean> =
            Single.fromCallable { favoritesRepository.isFavorite(soundId) }
                    .onErrorReturn { false }
}
