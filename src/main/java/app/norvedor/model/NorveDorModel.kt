/*
 * Pairs an app mode string with an ad mode value.
 */
package app.norvedor.model

import com.fensavo.android.fram.domain.norveDor.AdMode

data class NorveDorModel(val appMode: String, val adMode: AdMode)
