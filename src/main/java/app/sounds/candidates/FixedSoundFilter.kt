/*
 * Emits, one at a time, the application's sound clips whose noisemaker id equals the given
 * candidate id.
 */
package app.sounds.candidates

import app.App
import com.calnovex.elizabeth.RaikkonenAppApplication

import app.sounds.model.Sound

import io.reactivex.Observable

class FixedSoundFilter {

    fun getSoundsForCandidate(candidateId: String): Observable<Sound> {
        // Filtering runs eagerly at call time; the Observable only emits the resulting array.
        return (App.getInstance() as RaikkonenAppApplication).soundClipProvider.soundClips
                .filter { it.noisemakerId == candidateId }
                .run { Observable.fromArray(*toTypedArray()) }
    }
}
