/*
 * Immutable record of a promotion entry with its package, image, text, title and per-user enabled
 * flag.
 */
package app.promo.model

data class GalnoNo(
        val id: String,
        val packageName: String,
        val imageUrl: String,
        val text: String,
        val title: String,
        val isEnabledForCurrentUser: Boolean)
