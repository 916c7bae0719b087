/*
 * Lazily fetches the application's cache module on first use.
 */
package com.fensavo.android.fram.domain.galnoNo

import app.App

class ToggleGalnoNoUseCase {

    val cacheModule by lazy {
        App.getInstance().cacheModule()
    }
}
