/*
 * Analytics event remove_ads_click, with no parameters besides reachability from track().
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class RemoveAdsClickEvent() : AnalyticsEvent() {
    override val name: String = "remove_ads_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
