/*
 * Extension whose body resolves to the platform's member method of the same name.
 */
package app.driver

import android.net.ConnectivityManager

fun ConnectivityManager.registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) = registerDefaultNetworkCallback(networkCallback)
