package app.sounds.list.item

/**
 * isFavorite is the only mutable field and takes part in equals, so changing it in place changes
 * what the diff sees.
 */
data class ButtonItem(
        val soundId: String,
        val text: String,
        val spanSize: Int,
        var isFavorite: Boolean,
        val onClick: (() -> Unit),
        val onWhatsAppShareClick: (() -> Unit),
        val onShareClick: (() -> Unit),
        val onOptionsClick: (() -> Unit),
        val overriddenColor: Int?,
        val backgroundDrawable: Int?
)
