/*
 * Classifies the current network as Wi-Fi, mobile data or none by reading the system
 * ConnectivityManager's active network and checking its type.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import com.fensavo.android.fram.data.connection.NetworkConnectionVerifier

class ConnectivityVerifier(val context: Context) : NetworkConnectionVerifier {

    override fun getConnectionType(): NetworkConnectionVerifier.NetworkConnectionType {
        var connectionType = NetworkConnectionVerifier.NetworkConnectionType.NO_CONNECTION

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network means there is no default network, so NO_CONNECTION is returned
        // early.
        val activeNetwork = cm.activeNetworkInfo ?: return connectionType

        // A network that is neither connected nor connecting also counts as no connection.
        if (!activeNetwork.isConnectedOrConnecting) return connectionType

        connectionType =
                if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    NetworkConnectionVerifier.NetworkConnectionType.WIFI
                } else if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                    NetworkConnectionVerifier.NetworkConnectionType.MOBILE_DATA
                } else {
                    // Any other connected type, such as Ethernet, is still reported as
                    // NO_CONNECTION.
                    NetworkConnectionVerifier.NetworkConnectionType.NO_CONNECTION
                }

        return connectionType
    }
}
