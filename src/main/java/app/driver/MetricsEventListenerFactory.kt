package app.driver

import okhttp3.Call
import okhttp3.EventListener

/**
 * Gives every call a NetMetricsEventListener that times it into the call's NetworkMetrics and
 * passes each event on to the listener the wrapped factory makes.
 */
class MetricsEventListenerFactory(private val factory: EventListener.Factory) : EventListener.Factory {

    override fun create(call: Call): EventListener = NetMetricsEventListener(factory.create(call))
}
