package app.sounds.candidates

import com.fensavo.android.fram.data.config.NorveDorUrlProvider

import app.sounds.model.Sound

import l.a.e

class FixedSoundFilter {

    /**
     * Matches on noisemakerId, not id, and passes no sounds when nothing matches.
     */
    fun getSoundsForCandidate(candidateId: String): e<Sound> {
        return NorveDorUrlProvider.DefaultImpls.getSounds()
                .filter { it.noisemakerId == candidateId }
                .run { e.b(*toTypedArray()) }
    }
}
