/*
 * Holds one process-wide CounterSettings backed by PerformanceConfigStore; reading config before
 * initialize throws.
 */
package app.driver

import android.content.Context

object PerformanceConfigHolder {
    @Volatile
    lateinit var config: CounterSettings

    fun initialize(context: Context) {
        config = PerformanceConfigStore(context)
    }
}
