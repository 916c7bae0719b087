/*
 * Lazily creates a GalnoNo repository and an enabled-check use case, each only on first access.
 */
package com.fensavo.android.fram.domain.galnoNo

import com.fensavo.android.fram.data.galnoNo.GalnoNoRepositoryImpl

class FetchGalnoNoUseCase {

    val galnoNoRepository by lazy {
        GalnoNoRepositoryImpl()
    }

    val isGalnoNoEnabledUseCase by lazy {
        IsGalnoNoEnabledUseCase()
    }

}
