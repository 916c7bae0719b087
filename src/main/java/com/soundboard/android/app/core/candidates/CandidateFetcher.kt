/*
 * fetchCandidates reads the application's list when it is called and iterates it for each
 * subscriber through NoiseMakerFilter. The cast throws ClassCastException under any other
 * application class.
 */
package com.soundboard.android.app.core.candidates

import app.App
import app.favorites.lookup.NoiseMakerFilter
import com.calnovex.elizabeth.RaikkonenAppApplication
import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker
import io.reactivex.Observable

class CandidateFetcher {

    /**
     * Emits the application's noise makers that NoiseMakerFilter keeps (the free packages).
     */
    fun fetchCandidates(): Observable<NoiseMaker> =
        Observable.fromIterable((App.getInstance() as RaikkonenAppApplication).noiseMakerProvider.noiseMakers)
            .filter(NoiseMakerFilter.INSTANCE)
}
