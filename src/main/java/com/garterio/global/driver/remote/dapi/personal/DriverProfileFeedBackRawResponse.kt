/*
 * Maps a JSON reply for kotlinx.serialization: a status code and message, plus a data object
 * holding a list of infraction entries.
 */
package com.garterio.global.driver.remote.dapi.personal

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to zero, empty text or an
 * empty list.
 */
@Serializable
data class DriverProfileFeedBackRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: FeedbackRawData = FeedbackRawData(),
) : DapiResponse {

    @Serializable
    data class FeedbackRawData(
        val infraction: List<InfractionRawData> = emptyList(),
    ) {

        /**
         * SerialName binds the snake_case keys, such as v_name, to camelCase properties.
         */
        @Serializable
        data class InfractionRawData(
            val id: Int = 0,
            @SerialName("v_name") val vName: String = "",
            @SerialName("v_reason") val vReason: String = "",
            @SerialName("v_category") val vCategory: Int = 0,
            @SerialName("v_no") val vNo: Int = 0,
            @SerialName("v_level") val vLevel: Int = 0,
            val title: String = "",
            val desc: String = "",
            val url: String = "",
        )
    }
}
