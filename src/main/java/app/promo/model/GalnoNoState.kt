/*
 * Key-value model that carries a nullable enabled flag.
 */
package app.promo.model

import app.base.common.core.storage.KeyValueModel

data class GalnoNoState(val enabled: Boolean?) : KeyValueModel
