/*
 * Serializable value type whose image, sound and soundText are all nullable, so any may be absent.
 */
package com.fensavo.android.fram.domain.guardian

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import java.io.Serializable

data class GuardianInfo(
    @DrawableRes val image: Int?,
    @RawRes val sound: Int?,
    val soundText: String?
) : Serializable
