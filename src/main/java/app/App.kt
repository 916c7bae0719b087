/*
 * Keeps a static handle to the running App, set in onCreate, and builds one
 * SharedPreferencesCacheModuleImpl on first use; getInstance before onCreate throws, because the
 * lateinit instance is still unset.
 */
package app

import android.app.Application
import app.base.common.core.storage.KeyValueStore
import com.fensavo.android.fram.bb.SharedPreferencesCacheModuleImpl

/**
 * Base of the application class: holds the running instance and its one key-value store.
 */
abstract class App : Application() {

    private val cacheModule: KeyValueStore by lazy { SharedPreferencesCacheModuleImpl(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    fun cacheModule(): KeyValueStore = cacheModule

    companion object {
        private lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
