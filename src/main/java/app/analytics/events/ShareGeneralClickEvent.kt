/*
 * Analytics event share_general_click, storing the sound name, sound id and candidate id as three
 * separate string parameters.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class ShareGeneralClickEvent(soundName: String, soundId: String, candidateId: String) : AnalyticsEvent() {
    override val name: String = "share_general_click"
    override val params: MutableMap<String, String> = mutableMapOf(
        "sound_name" to soundName,
        "sound_id" to soundId,
        "candidate_id" to candidateId
    )
}
