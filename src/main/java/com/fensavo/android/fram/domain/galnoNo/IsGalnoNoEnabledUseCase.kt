package com.fensavo.android.fram.domain.galnoNo

import app.App
import app.promo.model.GalnoNoEnabledCallable
import io.reactivex.Single

class IsGalnoNoEnabledUseCase {

    /**
     * Resolved on first access, not at construction, so the application only needs to be ready by
     * then.
     */
    val cacheModule by lazy {
        App.getInstance().cacheModule()
    }

    fun execute(galnoNoId: String): Single<Boolean> =
        Single.fromCallable(GalnoNoEnabledCallable(this, galnoNoId))
}
