/*
 * Analytics event page_selected, recording the given page name under the page_name key.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class PageSelectedEvent(pageName: String) : AnalyticsEvent() {
    override val name: String = "page_selected"
    override val params: MutableMap<String, String> = mutableMapOf(
            "page_name" to pageName
    )
}
