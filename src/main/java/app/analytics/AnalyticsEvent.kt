/*
 * Base for analytics events: each subclass supplies a name and a mutable parameter map, and
 * track() adds the current connection kind to that map, then hands the same event to the three
 * trackers reached through EventTracker, one after another.
 */
package app.analytics

import app.App
import app.network.ConnectivityVerifier
import com.fensavo.android.fram.data.connection.NetworkConnectionVerifier
import com.fensavo.android.fram.domain.analytics.base.EventTracker

abstract class AnalyticsEvent {
    companion object {
        /**
         * Shared by every event. It is built on first use, which requires App.getInstance()
         * to be set.
         */
        val connectivityVerifier: NetworkConnectionVerifier =
                ConnectivityVerifier(App.getInstance())
    }

    abstract val name: String
    abstract val params: MutableMap<String, String>

    fun track() {
        val connectivity =
                when (connectivityVerifier.getConnectionType()) {
                    NetworkConnectionVerifier.NetworkConnectionType.MOBILE_DATA -> "wwan"
                    NetworkConnectionVerifier.NetworkConnectionType.WIFI -> "wifi"
                    NetworkConnectionVerifier.NetworkConnectionType.NO_CONNECTION -> "offline"
                }
        // put overwrites any earlier reachability entry, so calling track() again records the
        // connection at that later call, and a subclass parameter with this key would be replaced.
        params.put("reachability", connectivity)
        // Reachability is added before any tracker runs, so all three see identical params.
        EventTracker.debugTracker.value.track(this)
        EventTracker.firebaseTracker.value.track(this)
        EventTracker.facebookTracker.value.track(this)
    }

    override fun toString(): String {
        return "AnalyticsEvent(name='$name', params=$params)"
    }
}
