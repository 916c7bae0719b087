/*
 * Holds fixed privacy and terms page addresses for LegalUrlProvider, set once per object.
 */
package app.content

import app.config.LegalUrlProvider

object LegalUrls : LegalUrlProvider {
    override val privacyUrl = "https://legal.example/elizabeth/privacy.html"
    override val termsUrl = "https://legal.example/elizabeth/terms.html"
}
