/*
 * Defines two delivery modes, each carrying an integer code.
 */
package com.garterio.global.driver.common.enums

enum class DeliveryMode(val value: Int) {
    NORMAL(0),
    PLUS(1)
}
