/*
 * Immutable sound entry tying an id, owning noisemaker id, title and resource, with optional
 * background and a premium flag defaulting to false.
 */
package app.sounds.model

data class Sound(
        @JvmField
        val id: String,
        val noisemakerId: String,
        @JvmField
        val title: String,
        val resource: Int,
        val backgroundDrawable: Int? = null,
        val isPremium: Boolean = false)
