/*
 * Defines the two clock display formats, 12-hour and 24-hour.
 */
package com.garterio.global.driver.common.enums

enum class HourSystem {
    HOUR_SYSTEM_12, HOUR_SYSTEM_24
}
