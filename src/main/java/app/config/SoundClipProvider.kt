/*
 * Exposes a read-only list of Sound entries for implementations.
 */
package app.config

import app.sounds.model.Sound

interface SoundClipProvider {
    val soundClips: List<Sound>
}
