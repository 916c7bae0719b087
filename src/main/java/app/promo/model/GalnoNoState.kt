package app.promo.model

import app.feature.FeatureState

/**
 * enabled is nullable, so null is a third state besides true and false.
 */
data class GalnoNoState(val enabled: Boolean?) : FeatureState
