/*
 * Stores typed KeyValueModel values and raw JSON text under string keys, plus one separate text
 * slot read and written through saveFbiText and getFbiText.
 */
package app.base.common.core.storage

import kotlin.reflect.KClass

interface KeyValueStore {
    operator fun <T : KeyValueModel> get(key: String, clazz: KClass<T>): T

    fun getJson(key: String): String

    fun putJson(key: String, jsonText: String)

    fun <T : KeyValueModel> put(key: String, content: T)

    fun saveFbiText(jsonText: String)

    fun getFbiText(): String
}
