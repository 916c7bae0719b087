/*
 * Key-value storage model holding one flag: whether the user dislikes the app.
 */
package com.fensavo.android.fram.domain.rate

import androidx.annotation.Keep
import app.base.common.core.storage.KeyValueModel
import com.google.android.gms.common.annotation.KeepName

@Keep
@KeepName
data class UserDislikeAppState(val dislike: Boolean) : KeyValueModel
