/*
 * Exposes one read-only promoUrl string for implementations to supply.
 */
package app.config

interface PromoUrlProvider {
    val promoUrl: String
}
