/*
 * Analytics event about_click, carrying only the reachability that track() adds.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class AboutClickEvent() : AnalyticsEvent() {
    override val name: String = "about_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
