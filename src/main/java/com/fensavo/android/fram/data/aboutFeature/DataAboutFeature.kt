/*
 * Holds one item parsed from the about-screen JSON list; the keep annotations stop shrinking from
 * renaming the fields Gson matches by name.
 */
package com.fensavo.android.fram.data.aboutFeature

import androidx.annotation.Keep
import com.google.android.gms.common.annotation.KeepName

@KeepName
@Keep
data class DataAboutFeature(
    val title: String,
    val description: String,
    val packageName: String,
    val buttonName: String
)
