package com.fensavo.android.fram.domain.onboarding

import androidx.annotation.Keep
import app.base.common.core.storage.KeyValueModel
import com.google.android.gms.common.annotation.KeepName

// kept by name so R8 does not strip or rename it
@KeepName
@Keep
data class OnboardingState(val isCompleted: Boolean):KeyValueModel
