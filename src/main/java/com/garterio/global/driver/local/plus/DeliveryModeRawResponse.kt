/*
 * Pairs the two delivery modes, normal and plus, with integer codes 0 and 1.
 */
package com.garterio.global.driver.local.plus

enum class DeliveryModeRawResponse(val value: Int) {
    NORMAL(0), PLUS(1)
}
