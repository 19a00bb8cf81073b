package app.driver

import gnet.android.ConnectionType
import gnet.android.GNetSimpleMetrics

/**
 * Reports, through ReportDispatcher, each server address a host was reached at, once per host and
 * address on the current network; a change of network starts over.
 */
class ClientIpReporter : HostStateListener, ConnectionTypeObserver {
    private val reported = HashSet<String>()

    @Volatile
    private var connectionType: ConnectionType? = null

    override fun onMetrics(metrics: GNetSimpleMetrics) {
        val host = metrics.host ?: return
        val endPoint = metrics.remoteEndPoint ?: return
        val isNew = synchronized(reported) { reported.add("$host|$endPoint") }
        if (isNew) {
            ReportDispatcher.reportEventWithParams(
                "gnet_client_ip",
                mapOf("host" to host, "ip" to endPoint, "net" to connectionType.toString()),
            )
        }
    }

    override fun onConnectionTypeChanged(type: ConnectionType) {
        connectionType = type
        synchronized(reported) { reported.clear() }
    }
}
