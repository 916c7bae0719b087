/*
 * Analytics event sound_click, keeping the sound name, sound id and candidate id under their own
 * keys in params.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class SoundClickEvent(soundName: String, soundId: String, candidateId: String) : AnalyticsEvent() {
    override val name: String = "sound_click"
    override val params: MutableMap<String, String> = mutableMapOf(
        "sound_name" to soundName,
        "sound_id" to soundId,
        "candidate_id" to candidateId
    )
}
