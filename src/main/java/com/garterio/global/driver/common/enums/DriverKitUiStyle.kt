/*
 * Defines two UI styles keyed by integer code; fromValue turns any unmatched code, e.g. 3, into A.
 */
package com.garterio.global.driver.common.enums

enum class DriverKitUiStyle(val value: Int) {
    A(1),
    B(2);

    companion object {
        fun fromValue(value: Int): DriverKitUiStyle {
            return values().find { it.value == value } ?: A
        }
    }
}
