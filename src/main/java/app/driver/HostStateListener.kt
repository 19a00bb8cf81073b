package app.driver

import gnet.android.GNetSimpleMetrics

/** Receives what each GNet call measured (the clients hand every call's metrics to their listeners). */
fun interface HostStateListener {
    fun onMetrics(metrics: GNetSimpleMetrics)
}
