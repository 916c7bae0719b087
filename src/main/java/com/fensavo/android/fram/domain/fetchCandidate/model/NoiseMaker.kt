/*
 * Serializable value type describing one NoiseMaker by its drawable cover image resource and color
 * int; isGC defaults to false.
 */
package com.fensavo.android.fram.domain.fetchCandidate.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import java.io.Serializable

data class NoiseMaker(
    val id:String,
    val shortName: String,
    val name: String,
    val sku: String,
    @DrawableRes val coverImage: Int,@ColorInt val color: Int,
    val isGC: Boolean = false
) : Serializable
