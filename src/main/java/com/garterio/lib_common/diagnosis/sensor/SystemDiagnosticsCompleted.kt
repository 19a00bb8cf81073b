/*
 * Builds a DevEvent named EVENT_NAME whose one parameter, under PARAM_SOURCE, holds the chosen
 * source's string.
 */
package com.garterio.lib_common.diagnosis.sensor

import app.driver.DevEvent

data class SystemDiagnosticsCompleted(
    private val diagSource: DiagSource
) : DevEvent(
    EVENT_NAME,
    mapOf(
        PARAM_SOURCE to diagSource.value
    )
) {
    /**
     * The lowercase value string, not the constant's name, goes into the event map.
     */
    enum class DiagSource(val value: String) {
        NOTIFICATION("notification"),
        POPUP("popup")
    }

    companion object {
        const val EVENT_NAME = "system_diagnostics_completed"
        const val PARAM_SOURCE = "source"
    }
}
