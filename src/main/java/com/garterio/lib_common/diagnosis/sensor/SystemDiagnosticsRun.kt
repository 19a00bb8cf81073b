/*
 * Builds a DevEvent named EVENT_NAME, passing a one-entry map from PARAM_SOURCE to the chosen
 * Source's string.
 */
package com.garterio.lib_common.diagnosis.sensor

import app.driver.DevEvent

data class SystemDiagnosticsRun(
    private val source: Source
) : DevEvent(
    EVENT_NAME,
    mapOf(
        PARAM_SOURCE to source.value
    )
) {
    enum class Source(val value: String) {
        NOTIFICATION("notification"),
        POPUP("popup")
    }

    companion object {
        /**
         * This name differs from the completed event's name, so a run and a completion can be told
         * apart.
         */
        const val EVENT_NAME = "system_diagnostics_run"
        const val PARAM_SOURCE = "source"
    }
}
