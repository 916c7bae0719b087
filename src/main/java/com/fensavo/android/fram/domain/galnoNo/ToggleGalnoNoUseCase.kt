package com.fensavo.android.fram.domain.galnoNo

import app.shared.core.base.ServiceLocator

class ToggleGalnoNoUseCase {

    /**
     * Looked up on first access, not when this class is constructed.
     */
    val cacheModule by lazy {
        ServiceLocator.instance().cacheModule()
    }
}
