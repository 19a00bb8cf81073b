/*
 * Defines two distance source types keyed by integer code; fromValue maps null or any unmatched
 * code to THIRD_PARTY_SDK.
 */
package com.garterio.global.driver.common.enums

enum class OrderDistanceType(val value: Int) {
    THIRD_PARTY_SDK(0),
    BACKEND_SERVICE(1);

    companion object {
        fun fromValue(value: Int?): OrderDistanceType {
            return values().find { value != null && it.value == value } ?: THIRD_PARTY_SDK
        }
    }
}
