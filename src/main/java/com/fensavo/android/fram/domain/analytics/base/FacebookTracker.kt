package com.fensavo.android.fram.domain.analytics.base

import android.content.Context
import com.facebook.appevents.AppEventsLogger

class FacebookTracker(private val context: Context) {
    /**
     * The logger is created on first access and then reused.
     */
    val facebookEventLogger: AppEventsLogger by lazy { AppEventsLogger.newLogger(context) }
}
