/*
 * Supplies one fixed promo JSON address through PromoUrlProvider.
 */
package app.content

import app.config.PromoUrlProvider

object PromoConfig : PromoUrlProvider {
    override val promoUrl =
        "https://content.example/app/raikkonen/promo/app.json"
}
