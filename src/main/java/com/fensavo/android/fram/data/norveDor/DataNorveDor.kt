/*
 * Response of the remote config request; every field is nullable, so keys absent from the JSON
 * stay null.
 */
package com.fensavo.android.fram.data.norveDor

import androidx.annotation.Keep
import com.google.android.gms.common.annotation.KeepName

@KeepName
@Keep
data class DataNorveDor(
    val app: String?,
    val adMode: String?,
    val message: String?,
    val button: String?
)
