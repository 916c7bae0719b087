package com.fensavo.android.fram.domain.galnoNo

import app.shared.core.base.ServiceLocator

class IsGalnoNoEnabledUseCase {

    /**
     * Resolved on first access, not at construction, so ServiceLocator only needs to be ready by
     * then.
     */
    val cacheModule by lazy {
        ServiceLocator.instance().cacheModule()
    }
}
