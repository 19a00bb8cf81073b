/*
 * Maps each delivery mode to a fixed integer code: NORMAL is 0 and PLUS is 1.
 */
package com.garterio.global.driver.data.plus

enum class DeliveryModeResponse(val value: Int) {
    NORMAL(0),
    PLUS(1)
}
