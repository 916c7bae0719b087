/*
 * Sends analytics events to Firebase after rewriting the name; parameters pass through as strings,
 * and the analytics instance is fetched on first use.
 */
package com.fensavo.android.fram.domain.analytics.base

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.sounds.util.stripQuotes
import app.sounds.util.toAsciiOnly
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(private val context: Context) {
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    /**
     * The replacements turn 'Level - Up' into 'Level_Up'; take(40) then cuts the name to at most
     * 40 characters.
     */
    fun formatEventName(eventName: String): String =
        eventName.stripQuotes().toAsciiOnly().replace("- ", "").replace(" ", "_")
            .take(40)

    fun track(event: AnalyticsEvent) {
        val bundle = Bundle()
        event.params.forEach { (key, value) -> bundle.putString(key, value) }
        firebaseAnalytics.logEvent(formatEventName(event.name), bundle)
    }
}
