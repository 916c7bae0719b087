/*
 * Holds a favorites repository in a single field exposed to Java.
 */
package app.favorites.repository

import com.fensavo.android.fram.data.favorites.FavoritesRepository

class FavoritesRepositoryHolder(@JvmField val favoritesRepository: FavoritesRepository)
