/*
 * Serializable PushClickData variant holding an order UUID plus a nested record of string tracking
 * fields and a long trigger time.
 */
package com.garterio.common_android.push.clickaction.data

import java.io.Serializable

data class FraudOrderPCData(
    val orderUuid: String,
    val tappedTrackingData: TappedTrackingData
    ): PushClickData() {
    data class TappedTrackingData(
        val action: String,
        val payload: String,
        val trackName: String,
        val source: String,
        val triggerTime: Long,
        val businessTraceId: String,
        val protocol: String,
        val fraudOrderStatus: String,
        val orderDisplayId: String,
        val bizLine: String
    ): Serializable {
        companion object {
            /**
             * Pins the serialization version so it does not depend on the computed class hash.
             */
            private const val serialVersionUID = 1L
        }
    }
}
