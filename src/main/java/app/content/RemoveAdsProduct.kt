/*
 * Exposes one fixed product ID string through ProductIdProvider.
 */
package app.content

import app.config.ProductIdProvider

object RemoveAdsProduct : ProductIdProvider {
    override val productId = "elizabeth.removeads"
}
