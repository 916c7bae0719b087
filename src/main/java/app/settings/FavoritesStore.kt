package app.settings

interface FavoritesStore {
    companion object {
        /**
         * Building this reads App.getInstance(), so the application must exist before first
         * access.
         */
        val store: FavoritesStore = PreferencesFavoritesStore()
    }

    fun saveFavorites(favorites: String)
    fun getFavorites(): String
}
