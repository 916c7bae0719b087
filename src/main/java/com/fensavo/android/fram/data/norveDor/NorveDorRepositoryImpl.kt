/*
 * Fetches the remote config, caches successful responses and falls back when the request fails.
 * Then it maps the result into NorveDorModel. The URL and app name come from the application's url
 * provider.
 */
package com.fensavo.android.fram.data.norveDor

import app.App
import app.base.common.core.data.norvedor.CacheWriter
import app.base.common.core.data.norvedor.FallbackMapper
import app.base.common.core.data.norvedor.FeatureFlatMapper
import app.norvedor.model.NorveDorModel
import app.base.common.core.storage.KeyValueStore
import com.google.gson.Gson
import com.calnovex.elizabeth.RaikkonenAppApplication
import io.reactivex.Single

class NorveDorRepositoryImpl : NorveDorRepository {

    val gson by lazy { Gson() }
    /**
     * Resolved lazily from App, so App must be initialised before first use.
     */
    val cacheModule by lazy<KeyValueStore> { App.getInstance().cacheModule() }

    override fun getNorveDor(): Single<NorveDorModel> =
        (App.getInstance() as RaikkonenAppApplication).norveDorUrlProvider.let {
            val url = it.jsonUrl
            val appName = it.appName
            NorveDorApi.getInstance()
                .getNorveDor(url)
                .doOnSuccess(CacheWriter(this))
                .onErrorResumeNext(FallbackMapper(this))
                .onErrorResumeNext(getFallbackFeature())
                .flatMap(FeatureFlatMapper(this, appName))
        }

    /**
     * "fail" in the app field marks a result made without any fetched or fallback data.
     */
    private fun getFallbackFeature() = Single.just(DataNorveDor("fail", null, null, null))
}
