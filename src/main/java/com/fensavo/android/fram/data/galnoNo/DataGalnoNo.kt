/*
 * Holds one feature's id, package, image, text, title and flags; the final three are nullable with
 * null defaults.
 */
package com.fensavo.android.fram.data.galnoNo

import androidx.annotation.Keep
import com.google.android.gms.common.annotation.KeepName

@KeepName
@Keep
data class DataGalnoNo(
    val id: String,
    val packageName: String,
    val imageUrl: String,
    val text: String,
    val title: String,
    val remoteEnabled: Boolean,
    val homeButtonName: String? = null,
    val homeButtonEnabled: Boolean? = null,
    val isPlayReviewEnabled: Boolean? = null
)
