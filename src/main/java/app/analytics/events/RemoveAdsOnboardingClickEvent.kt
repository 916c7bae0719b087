/*
 * Analytics event remove_ads_onboarding_click, with no parameters besides the reachability from
 * track().
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class RemoveAdsOnboardingClickEvent : AnalyticsEvent() {
    override val name: String = "remove_ads_onboarding_click"
    override val params: MutableMap<String, String> = mutableMapOf()
}
