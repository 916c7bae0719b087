/*
 * Provides the feature record as a Single: one value or an error.
 */
package com.fensavo.android.fram.data.galnoNo

import io.reactivex.Single

interface GalnoNoRepository {
    fun fetchGalnoNo(): Single<DataGalnoNo>
}
