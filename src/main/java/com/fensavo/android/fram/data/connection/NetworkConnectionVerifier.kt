/*
 * Reports the current connection as one of three kinds: mobile data, Wi-Fi or none.
 */
package com.fensavo.android.fram.data.connection

interface NetworkConnectionVerifier {
    fun getConnectionType(): NetworkConnectionType

    enum class NetworkConnectionType {
        MOBILE_DATA,
        WIFI,
        NO_CONNECTION
    }
}
