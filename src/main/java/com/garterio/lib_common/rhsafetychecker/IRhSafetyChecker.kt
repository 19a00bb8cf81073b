/*
 * Contract for a safety check keyed by a uuid. It starts with a timestamp plus origin and
 * destination coordinates, and it is stopped by the same uuid with a reason.
 */
package com.garterio.lib_common.rhsafetychecker

import com.garterio.global.driver.common.entity.LatLng

interface IRhSafetyChecker {
    data class SafetyCheckParams(
        val uuid: String,
        val timestamp: Long,
        val origin: LatLng,
        val destination: LatLng
    )

    fun startSafetyCheck(params: SafetyCheckParams)
    fun stopSafetyCheck(uuid: String, reasonSensor: SafetyCheckStopReasonSensor)

    /**
     * Each reason carries a string label, which is its value. TIME_OUT is the reason sent by the
     * timeout broadcast receiver.
     */
    enum class SafetyCheckStopReasonSensor(val value: String) {
        TIME_OUT("stop_detection_by_timeout"),
        ORDER_DETAIL_RESPONSE("stop_detection_by_order_detail"),
        PUSH_RECEIVED("stop_detection_by_push"),
        LOGOUT("stop_detection_by_logout")
    }
}
