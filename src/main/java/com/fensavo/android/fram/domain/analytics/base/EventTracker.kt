package com.fensavo.android.fram.domain.analytics.base

import app.App
import app.analytics.AnalyticsEvents

object EventTracker {

    /**
     * This is resolved when EventTracker is first accessed, and each tracker is created on first
     * use.
     */
    private val instance = App.serviceLocator()
    val firebaseTracker by lazy { FirebaseTracker(instance) }
    val facebookTracker by lazy { FacebookTracker(instance) }
    val debugTracker by lazy { AnalyticsEvents() }
}
