/*
 * Analytics event suggest_audio_menu, carrying only the reachability that track() adds.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class SuggestAudioMenuEvent : AnalyticsEvent() {
    override val name: String = "suggest_audio_menu"
    override val params: MutableMap<String, String> = mutableMapOf()
}
