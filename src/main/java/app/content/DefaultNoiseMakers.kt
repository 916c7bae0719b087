/*
 * Supplies the single built-in NoiseMaker, using a drawable and a colour resource from the app's R
 * class.
 */
package app.content

import app.config.NoiseMakerProvider
import com.fensavo.android.fram.domain.fetchCandidate.model.NoiseMaker
import com.calnovex.elizabeth.R

object DefaultNoiseMakers : NoiseMakerProvider {
    /**
     * A custom getter, so each read builds a new list; its first string is the value every
     * SoundClips entry points to.
     */
    override val noiseMakers
        get() = listOf(
            NoiseMaker(
                "f1b0e2a0-1d9c-40f9-bed8-36f987e62ce7",
                "BWOAH!",
                "BWOAH!",
                "fram.noisemaker.free",
                R.drawable.raikkonen_cover,
                R.color.colorPrimary
            )
        )
}
