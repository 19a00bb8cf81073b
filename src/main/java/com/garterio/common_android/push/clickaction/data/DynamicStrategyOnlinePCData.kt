/*
 * Wraps a nested Serializable tracking record as the only field of this PushClickData subtype.
 */
package com.garterio.common_android.push.clickaction.data

import java.io.Serializable

data class DynamicStrategyOnlinePCData(
    val tappedTrackingData: TappedTrackingData
) : PushClickData() {

    data class TappedTrackingData(
        val action: String,
        val payload: String,
        val trackName: String,
        val source: String,
        val triggerTime: Long,
        val businessTraceId: String,
        val protocol: String,
        val surchargeStrategyId: Int,
        val bizLine: String
    ): Serializable {

        companion object {
            /**
             * A fixed UID keeps Java serialization from computing one that shifts with unrelated
             * class edits and rejects earlier streams.
             */
            private const val serialVersionUID = 1L
        }
    }
}
