/*
 * Implementations supply appName and jsonUrl. Java can call the companion's logEvent as a static
 * method, with or without params.
 */
package com.fensavo.android.fram.data.config

import app.analytics.AnalyticsEvent

/**
 * The app's name and the address of its content JSON. Its companion is the one event logger.
 */
interface NorveDorUrlProvider {
    val appName: String
    val jsonUrl: String

    companion object {
        /**
         * Sends the event through the same trackers as AnalyticsEvent.track(), reachability
         * included.
         */
        @JvmStatic
        @JvmOverloads
        fun logEvent(name: String, params: Map<String, String> = emptyMap()) {
            // The values are copied under new names because, inside the object below, name and
            // params would mean that object's own overriding properties. toMutableMap also leaves
            // the caller's map unchanged when track adds reachability.
            val eventName = name
            val eventParams = params.toMutableMap()
            object : AnalyticsEvent() {
                override val name: String = eventName
                override val params: MutableMap<String, String> = eventParams
            }.track()
        }
    }
}
