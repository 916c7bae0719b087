/*
 * Analytics event remove_ads_home_click, carrying only the reachability that track() adds.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class RemoveAdsHomeClickEvent : AnalyticsEvent() {
    override val name: String = "remove_ads_home_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
