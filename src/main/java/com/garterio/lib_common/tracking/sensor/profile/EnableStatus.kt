/*
 * Holds the three strings used to report whether a setting is on, off or unknown.
 */
package com.garterio.lib_common.tracking.sensor.profile

enum class EnableStatus(val value: String) {
    TURN_ON("turn_on"),
    TURN_OFF("turn_off"),
    NULL("null")
}
