package com.fensavo.android.fram.data.galnoNo

import app.App
import app.galnono.repository.GalnoNoCacheWriter
import app.galnono.repository.GalnoNoErrorFallback
import com.google.gson.Gson
import com.fensavo.android.fram.data.norveDor.NorveDorApi
import com.calnovex.elizabeth.RaikkonenAppApplication
import io.reactivex.Single

class GalnoNoRepositoryImpl : GalnoNoRepository {

    val gson: Gson by lazy { Gson() }
    val cacheModule by lazy { App.getInstance().cacheModule() }

    /**
     * The fetched feature is handed to GalnoNoCacheWriter on success; on any error the stream
     * continues with GalnoNoErrorFallback's result.
     */
    override fun fetchGalnoNo(): Single<DataGalnoNo> {
        // The cast throws ClassCastException unless the service locator is a
        // RaikkonenAppApplication.
        val promoUrl = (App.getInstance() as RaikkonenAppApplication).promoUrlProvider.promoUrl
        return NorveDorApi.getInstance().getGalnoNo(promoUrl).doOnSuccess(
            GalnoNoCacheWriter(this)
        ).onErrorResumeNext(GalnoNoErrorFallback(this))
    }
}
