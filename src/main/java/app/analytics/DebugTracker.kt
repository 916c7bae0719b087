package app.analytics

/**
 * Unlike AnalyticsEvent.track, this leaves the event's params untouched, with no reachability
 * entry added.
 */
class DebugTracker {
    // Intentionally records nothing.
    fun track(analyticsEvent: AnalyticsEvent) {}
}
