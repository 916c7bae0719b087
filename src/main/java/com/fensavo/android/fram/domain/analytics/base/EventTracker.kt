/*
 * Shares three lazily built trackers; callers read .value, which creates each one on first use and
 * reuses it.
 */
package com.fensavo.android.fram.domain.analytics.base

import app.App
import app.analytics.DebugTracker

object EventTracker {

    private val instance = App.getInstance()
    val firebaseTracker = lazy { FirebaseTracker(instance) }
    val facebookTracker = lazy { FacebookTracker(instance) }
    val debugTracker = lazy { DebugTracker() }
}
