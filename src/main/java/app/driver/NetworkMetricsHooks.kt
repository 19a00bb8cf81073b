package app.driver

import com.ellenia.wp.argus.android.MetricsConsumer
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import java.io.IOException
import okhttp3.Request

/**
 * Holds optional hooks for network metrics: a request interceptor, a metrics consumer callback
 * and an error handler.
 */
@Suppress("ObjectPropertyName")
internal object NetworkMetricsHooks {
    /**
     * Volatile so a hook set on one thread is seen by network threads without extra locking.
     */
    @Volatile
    @JvmStatic
    var requestInterceptor: ((Request) -> Request)? = null

    /**
     * Only this object can assign the consumer callback; outside code reads it and may invoke it,
     * and it is null until set here.
     */
    @Volatile
    @JvmStatic
    var consumerCallback: ((MetricsConsumer, NetworkMetrics) -> Unit)? = null
        private set

    @Volatile
    @JvmStatic
    var errorHandler: ((NetworkMetrics, IOException) -> NetworkMetrics)? = null
}
