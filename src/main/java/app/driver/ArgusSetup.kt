/*
 * Declares the start-up contract for Argus telemetry and the values it takes: three tracking rule
 * sets and one config entry.
 */
package app.driver

import android.app.Application
import java.io.IOException

interface ArgusSetup {
    fun initialize(
        application: Application,
        trackingConfig: TrackingConfig,
        entry: ConfigEntry,
        mapException: (IOException) -> IOException,
    )

    data class TrackingConfig(
        val tracking: Rules,
        val noTracking: Rules,
        val responseTracking: Rules,
    ) {
        override fun toString(): String =
            "OOoo(OOoo=$tracking, OOoO=$noTracking, OOOo=$responseTracking)"

        data class Rules(
            val tracking: List<String>?,
            val noTracking: List<String>?,
            val responseTracking: List<String>?,
        )
    }

    /**
     * ArgusDelegate passes isEnabled to enableLogging, name as the log environment and value as
     * the performance environment.
     */
    data class ConfigEntry(
        val isEnabled: Boolean,
        val name: String,
        val value: String,
    ) {
        override fun toString(): String =
            "OOO0(OOOO=$isEnabled, OOOo=$name, OOoo=$value)"
    }
}
