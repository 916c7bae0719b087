/*
 * Lazily creates a NorveDor repository on first access to norveDorRepository.
 */
package com.fensavo.android.fram.domain.norveDor

import com.fensavo.android.fram.data.norveDor.NorveDorRepositoryImpl

class FetchNorveDorUseCase {

    val norveDorRepository by lazy {
        NorveDorRepositoryImpl()
    }

}
