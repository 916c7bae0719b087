/*
 * Contract for fetching the remote config model as a Single.
 */
package com.fensavo.android.fram.data.norveDor

import app.norvedor.model.NorveDorModel
import io.reactivex.Single

interface NorveDorRepository {
    fun getNorveDor(): Single<NorveDorModel>
}
