package com.calnovex.elizabeth

import com.fensavo.android.fram.data.config.NorveDorUrlProvider
import app.content.AppConfig
import app.content.DefaultNoiseMakers
import app.content.EmptyStrings
import app.content.LegalUrls
import app.content.PromoConfig
import app.content.RemoveAdsProduct
import app.content.SoundClips
import soundboard.framework.android.app.App
import soundboard.framework.android.app.data.provider.AppContextProvider
import soundboard.framework.android.app.data.provider.LegalUrlProvider
import soundboard.framework.android.app.data.provider.NoiseMakerProvider
import soundboard.framework.android.app.data.provider.ProductIdProvider
import soundboard.framework.android.app.data.provider.PromoUrlProvider
import soundboard.framework.android.app.data.provider.SoundClipProvider
import soundboard.framework.android.app.data.provider.StringArrayProvider

/**
 * Binds each framework provider to a fixed content object; the application itself serves as the
 * AppContextProvider.
 */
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
     * The same instance as the application, not a separate object.
     */
    @JvmField
    val appContextProvider: AppContextProvider = this

    @JvmField
    val aboutUrl: String = "https://developer.example/app/raikkonen/about/app.json"

    /**
     * Returns aboutUrl unchanged, the address of the about-app JSON.
     */
    override fun aboutAppUrl(): String {
        return aboutUrl
    }
}
