package com.garterio.global.driver.remote.dapi.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the payload still decode; the list is nullable,
 * so an explicit JSON null yields null rather than the empty default.
 */
@Serializable
data class DriverAccountInfoRawResponse(

    @SerialName("program_model_list")
    val programModelList: List<ProgramListEntityRawResponse>? = mutableListOf()
) : DapiResponse {

    @Serializable
    data class ProgramListEntityRawResponse(
        @SerialName("cls_txt")
        val clsTxt: String = "",
        val list: List<ProgramDetailItemRawResponse> = emptyList()
    ) {
        /**
         * isH5 and redpoint are kept as raw integers from the payload, not booleans, so callers
         * decide how non-zero values are read.
         */
        @Serializable
        data class ProgramDetailItemRawResponse(
            @SerialName("icon_url")
            var iconUrl: String = "",
            var name: String = "",
            @SerialName("is_h5")
            val isH5: Int = 0,
            @SerialName("h5_url")
            var h5Url: String = "",
            var option: Int = 0,
            @SerialName("key")
            var optionKey: String = "",
            val redpoint: Int = 0
        )
    }

}
