/*
 * Stores JSON text in one private SharedPreferences file, acting as the app's key-value store.
 * Typed values are turned into JSON with Gson on the way in and parsed back on the way out.
 * Generic keys and the separate "fbi.txt" entry live in the same file. Gson and the preferences
 * are created lazily on first use.
 */
package com.fensavo.android.fram.bb

import android.content.Context
import android.content.SharedPreferences
import app.base.common.core.storage.KeyValueModel
import app.base.common.core.storage.KeyValueStore
import com.google.gson.Gson
import kotlin.reflect.KClass

class SharedPreferencesCacheModuleImpl(private val context: Context) : KeyValueStore {

    private val gson by lazy { Gson() }
    /**
     * Uses MODE_PRIVATE, so only this app can read the file.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "we-are-watching-you\$:-)",
            Context.MODE_PRIVATE
        )
    }

    override fun <T : KeyValueModel> get(key: String, clazz: KClass<T>): T {
        // A missing key reads as "{}", so this returns an object parsed from an empty JSON object
        // rather than null; malformed stored text makes Gson throw.
        return gson.fromJson(getJson(key), clazz.java)
    }

    override fun getJson(key: String): String {
        return sharedPreferences.getString(key, "{}") ?: "{}"
    }

    override fun putJson(key: String, jsonText: String) {
        // apply() commits in memory at once and writes to disk in the background.
        sharedPreferences.edit()?.putString(key, jsonText)?.apply()
    }

    override fun <T : KeyValueModel> put(key: String, content: T) {
        putJson(key, gson.toJson(content))
    }

    override fun saveFbiText(jsonText: String) {
        // This shares its key with putJson, so putJson("fbi.txt", ...) overwrites this entry.
        sharedPreferences.edit()?.putString("fbi.txt", jsonText)?.apply()
    }

    override fun getFbiText(): String = sharedPreferences.getString("fbi.txt", "{}") ?: "{}"
}
