/*
 * Holds what one sound button shows and the four callbacks it fires; isFavorite is the only field
 * that can change after creation, and every field takes part in equality.
 */
package app.sounds.list.item

data class ButtonItem(
        @JvmField
        val soundId: String,
        @JvmField
        val text: String,
        val spanSize: Int,
        @JvmField
        var isFavorite: Boolean,
        @JvmField
        val onClick: (() -> Unit),
        @JvmField
        val onWhatsAppShareClick: (() -> Unit),
        @JvmField
        val onShareClick: (() -> Unit),
        @JvmField
        val onOptionsClick: (() -> Unit),
        val overriddenColor: Int?,
        val backgroundDrawable: Int?
)
