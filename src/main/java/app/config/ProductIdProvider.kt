/*
 * One product id string; SplashActivity passes it to the purchase check.
 */
package app.config

interface ProductIdProvider {
    val productId: String
}
