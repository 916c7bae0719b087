/*
 * Declares the Retrofit GET calls for the remote config, the GalnoNo data and the about-screen
 * feature list. Each call takes its full address at call time. The companion builds one shared
 * client on first use. RxJava2 wraps each result in a Single, and Gson parses the body.
 */
package com.fensavo.android.fram.data.norveDor

import com.fensavo.android.fram.data.aboutFeature.DataAboutFeature
import com.fensavo.android.fram.data.galnoNo.DataGalnoNo
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.http.GET
import retrofit2.http.Url
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

interface NorveDorApi {
    @GET
    fun getNorveDor(@Url norveDorUrl: String): Single<DataNorveDor>

    @GET
    fun getGalnoNo(@Url galnoNoUrl: String): Single<DataGalnoNo>

    @GET
    fun getAboutFeatures(
        @Url
        aboutScreenUrl: String
    ): Single<List<DataAboutFeature>>

    companion object {
        // The lazy delegate gives the private property a getter that would clash on the JVM with
        // getInstance() below; renaming it avoids that.
        @get:JvmName("lazyInstance")
        private val instance: NorveDorApi by lazy {
            Retrofit.Builder()
                .baseUrl("https://a.b")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(
                    OkHttpClient.Builder()
                        .readTimeout(5000, Builder.Timeout.timeUnit)
                        .writeTimeout(5000, Builder.Timeout.timeUnit)
                        .connectTimeout(5000, Builder.Timeout.timeUnit)
                        .build()
                ).build()
                .create(NorveDorApi::class.java)
        }

        fun getInstance(): NorveDorApi {
            return instance
        }
    }

    class Builder {
        /**
         * Supplies the TimeUnit used by the timeouts above.
         */
        object Timeout {
            val timeUnit: TimeUnit = TimeUnit.MILLISECONDS
        }
    }
}
