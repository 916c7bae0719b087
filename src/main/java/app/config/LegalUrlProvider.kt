/*
 * Exposes two read-only strings, privacyUrl and termsUrl, for implementations.
 */
package app.config

interface LegalUrlProvider {
    val privacyUrl: String
    val termsUrl: String
}
