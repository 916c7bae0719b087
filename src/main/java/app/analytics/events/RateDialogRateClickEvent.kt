/*
 * Analytics event rate_dialog_rate_click, with no parameters besides reachability from track().
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class RateDialogRateClickEvent() : AnalyticsEvent() {
    override val name: String = "rate_dialog_rate_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
