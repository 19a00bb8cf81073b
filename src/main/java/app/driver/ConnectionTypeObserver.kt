package app.driver

import gnet.android.ConnectionType

/** Told by NetworkChangeObservable of each change of the connection type (the http-dns resolver, the client-ip reporter). */
interface ConnectionTypeObserver {
    fun onConnectionTypeChanged(type: ConnectionType)
}
