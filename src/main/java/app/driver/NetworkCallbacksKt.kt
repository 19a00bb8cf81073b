/*
 * Three extensions named like platform members; inside each body, member resolution makes the call
 * go to the platform method itself.
 */
package app.driver

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.unregisterNetworkCallback(callback: ConnectivityManager.NetworkCallback) {
  unregisterNetworkCallback(callback)
}

fun ConnectivityManager.getNetworkCapabilities(network: Network?) = getNetworkCapabilities(network)

fun NetworkCapabilities.hasCapability(capability: Int) = hasCapability(capability)
