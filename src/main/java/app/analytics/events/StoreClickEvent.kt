/*
 * Analytics event store_click, carrying only the reachability that track() adds.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class StoreClickEvent : AnalyticsEvent() {
    override val name: String = "store_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
