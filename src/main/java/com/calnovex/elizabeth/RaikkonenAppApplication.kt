/*
 * Holds the app's configuration as fields that are set once at construction. Each field points a
 * provider interface at a fixed object, and the class acts as its own AppContextProvider, so
 * appContextProvider gives back this same instance.
 */
package com.calnovex.elizabeth

import com.fensavo.android.fram.data.config.NorveDorUrlProvider
import app.content.AppConfig
import app.content.DefaultNoiseMakers
import app.content.EmptyStrings
import app.content.LegalUrls
import app.content.PromoConfig
import app.content.RemoveAdsProduct
import app.content.SoundClips
import app.App
import app.config.AppContextProvider
import app.config.LegalUrlProvider
import app.config.NoiseMakerProvider
import app.config.ProductIdProvider
import app.config.PromoUrlProvider
import app.config.SoundClipProvider
import app.config.StringArrayProvider

class RaikkonenAppApplication : App(), AppContextProvider {
    @JvmField
    val soundClipProvider: SoundClipProvider = SoundClips

    @JvmField
    val noiseMakerProvider: NoiseMakerProvider = DefaultNoiseMakers

    @JvmField
    val productIdProvider: ProductIdProvider = RemoveAdsProduct

    @JvmField
    val norveDorUrlProvider: NorveDorUrlProvider = AppConfig

    @JvmField
    val legalUrlProvider: LegalUrlProvider = LegalUrls

    @JvmField
    val stringArrayProvider: StringArrayProvider = EmptyStrings

    @JvmField
    val promoUrlProvider: PromoUrlProvider = PromoConfig

    /**
     * Assigned in the constructor, so it already refers to this instance before onCreate runs.
     */
    @JvmField
    val appContextProvider: AppContextProvider = this

    @JvmField
    val aboutUrl: String = "https://developer.example/app/raikkonen/about/app.json"

    override fun aboutAppUrl(): String {
        return aboutUrl
    }
}
