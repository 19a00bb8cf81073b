/*
 * Describes the JSON body of a driver kit detail reply for kotlinx.serialization: an envelope
 * holding ret and msg for DapiResponse plus a nested data object. Each property has a default, so
 * absent keys decode to 0, an empty string, an empty DataRaw or null.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverKitDetailRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: DataRaw = DataRaw(),
): DapiResponse {
    /**
     * SerialName maps each snake_case key to its camelCase property; every field here is nullable,
     * so callers must check each value.
     */
    @Serializable
    data class DataRaw(
        val title: String? = null,
        val description: String? = null,
        @SerialName("reject_reason")
        val rejectReason: String? = null,
        @SerialName("reject_description")
        val rejectDescription: String? = null,
        @SerialName("sample_url")
        val sampleUrl: String? = null,
        val options: ArrayList<DriverKitOptionsRawResponse>? = null,
        @SerialName("skip_option")
        val skipOption: SkipOption? = null,
        @SerialName("skip_left")
        val skipLeft: Int? = null,
        @SerialName("checking_record_id")
        val checkingRecordId: Int? = null,
    ){
        @Serializable
        data class DriverKitOptionsRawResponse(
            @SerialName("display_label")
            val displayLabel: String? = null,
            @SerialName("response_status")
            val responseStatus: String? = null
        )

        /**
         * Same two fields as an options entry, but read from the single skip_option key rather
         * than the options list.
         */
        @Serializable
        data class SkipOption(
            @SerialName("display_label")
            val displayLabel: String? = null,
            @SerialName("response_status")
            val responseStatus: String? = null
        )
    }
}
