/*
 * Wraps a favorites repository in one field that Java callers read directly.
 */
package app.favorites.repository

import com.fensavo.android.fram.data.favorites.FavoritesRepository

class FavoritesRepositoryWrapper(@JvmField val favoritesRepository: FavoritesRepository)
