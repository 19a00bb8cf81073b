/*
 * Kotlinx-serialization model of a response with the ret/msg envelope from DapiResponse and a
 * nested data object; every property has a default, so keys missing from the JSON decode to those
 * defaults.
 */
package com.garterio.global.driver.remote.dapi.order

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverKitCheckTriggerRawResponse(
    override val ret: Int = 0,
    override val msg: String = "",
    val data: DataRaw = DataRaw()
) : DapiResponse {

    /**
     * SerialName maps snake_case keys; isNativePage defaults to null, so an absent key stays
     * distinct from false.
     */
    @Serializable
    data class DataRaw(
        @SerialName("is_check_required") val isCheckRequired: Boolean = false,
        val url: String = "",
        @SerialName("is_native_page") val isNativePage: Boolean? = null,
        val recognition: RecognitionRawInfo = RecognitionRawInfo()
    ) {
        /**
         * remindWaitMilliseconds is null when absent, while the Int flags fall back to 0.
         */
        @Serializable
        data class RecognitionRawInfo(
            val flag: Int = 0,
            @SerialName("sample_ui_type") val sampleUiType: Int = 0,
            @SerialName("remind_wait_milliseconds") val remindWaitMilliseconds: Long? = null,
            @SerialName("is_need_licence_plate") val isNeedLicencePlate: Int = 0
        )
    }
}
