/*
 * Keeps vehicle reminder state as a protobuf-serializable map from Int keys to Data entries, each
 * pairing two request-id reminders.
 */
package com.garterio.global.driver.local.vehicle

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class LocalVehicleChangeInfo(
    @ProtoNumber(1)
    val dataMap: Map<Int, Data> = emptyMap(),
) {

    /**
     * Both fields lack defaults, so decoding fails when either reminder is absent.
     */
    @Serializable
    data class Data(
        @ProtoNumber(1)
        val rejectBannerReminder: RejectBannerReminder,
        @ProtoNumber(2)
        val reviewResultReminder: ReviewResultReminder
    ) {

        @Serializable
        data class RejectBannerReminder(
            @ProtoNumber(1)
            val requestId: Int
        )


        @Serializable
        data class ReviewResultReminder(
            @ProtoNumber(1)
            val requestId: Int,
            @ProtoNumber(2)
            val hasPendingReviewResult: Boolean
        )
    }
}
