/*
 * Holds process-wide mutable defaults for premium override, ads, app mode and ad mode, plus a
 * fixed list of free package names.
 */
package app.norvedor.settings

import com.fensavo.android.fram.domain.norveDor.AdMode
import com.fensavo.android.fram.domain.norveDor.AppMode

object NorveDorSettings {
    var premiumOverride: Boolean = false
    @JvmField
    var adsEnabled: Boolean = true
    @JvmField
    var appMode = AppMode.DEFAULT
    @JvmField
    var adMode: AdMode = AdMode.MAX
    val freePackages: List<String> = listOf("fram.noisemaker.free")
}
