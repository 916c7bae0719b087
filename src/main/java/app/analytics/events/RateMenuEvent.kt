/*
 * Analytics event rate_menu, carrying only the reachability that track() adds.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class RateMenuEvent() : AnalyticsEvent() {
    override val name: String = "rate_menu"
    override val params: MutableMap<String, String> = mutableMapOf()
}
