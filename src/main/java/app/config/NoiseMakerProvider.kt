/*
 * A read-only NoiseMaker list; CandidateFetcher filters the application's copy.
 */
package app.config

import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker

interface NoiseMakerProvider {
    val noiseMakers: List<NoiseMaker>
}
