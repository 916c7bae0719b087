/*
 * Keeps favorites as a single string under the favorites key in the private app_settings
 * preferences, and returns {} when nothing has been saved yet.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.App

class PreferencesFavoritesStore : FavoritesStore {

    val prefs: SharedPreferences =
            App.getInstance().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    override fun saveFavorites(favorites: String) {
        prefs.edit()?.putString("favorites", favorites)?.apply()
    }

    override fun getFavorites(): String {
        return prefs.getString("favorites", "{}") ?: "{}"
    }
}
