/*
 * Analytics event favorites_click, with no parameters besides the reachability from track().
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class FavoritesClickEvent() : AnalyticsEvent() {
    override val name: String = "favorites_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
