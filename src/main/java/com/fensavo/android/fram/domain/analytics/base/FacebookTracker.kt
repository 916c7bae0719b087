/*
 * Sends an analytics event to the Facebook logger, copying every parameter into a string Bundle
 * and keeping the event name unchanged; the logger is created on first use.
 */
package com.fensavo.android.fram.domain.analytics.base

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsEvent
import com.facebook.appevents.AppEventsLogger

class FacebookTracker(private val context: Context) {
    val facebookEventLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(context) }

    fun track(event: AnalyticsEvent) {
        val bundle = Bundle()
        event.params.forEach { (key, value) -> bundle.putString(key, value) }
        facebookEventLogger.logEvent(event.name, bundle)
    }
}
