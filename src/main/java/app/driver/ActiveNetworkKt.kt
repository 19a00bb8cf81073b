/*
 * Extension with the member's name; member resolution makes the inner call the platform's.
 */
package app.driver

import android.net.ConnectivityManager
import android.net.Network

fun ConnectivityManager.getActiveNetwork(): Network? = getActiveNetwork()
