/*
 * Analytics event suggest_audio_button, with no parameters besides reachability from track().
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class SuggestAudioButtonEvent : AnalyticsEvent() {
    override val name: String = "suggest_audio_button"
    override val params: MutableMap<String, String> = mutableMapOf()
}
