/*
 * Analytics event share_app_menu_click, carrying only the reachability that track() adds.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class ShareAppMenuClickEvent() : AnalyticsEvent() {
    override val name: String = "share_app_menu_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
