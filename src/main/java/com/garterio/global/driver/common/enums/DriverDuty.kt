/*
 * Defines the driver's two duty states, on and off.
 */
package com.garterio.global.driver.common.enums

enum class DriverDuty {
    ON,
    OFF
}
