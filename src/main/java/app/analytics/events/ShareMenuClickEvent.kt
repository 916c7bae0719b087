/*
 * Analytics event share_menu_click, with no parameters besides reachability from track().
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class ShareMenuClickEvent() : AnalyticsEvent() {
    override val name: String = "share_menu_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
