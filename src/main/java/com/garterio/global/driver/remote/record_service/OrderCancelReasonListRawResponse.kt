/*
 * Models a DapiResponse of order cancel reasons, grouped into classes that each hold a list of
 * reason items, decoded with kotlinx.serialization.
 */
package com.garterio.global.driver.remote.record_service

import com.garterio.global.driver.remote.dapi.DapiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to these values instead of failing.
 */
@Serializable
data class OrderCancelReasonListRawResponse(
    @SerialName("ret")
    override val ret: Int = 0,
    override val msg: String = "",
    val data: List<OrderCancelReasonListRawData> = emptyList(),
) : DapiResponse {

    @Serializable
    data class OrderCancelReasonListRawData(
        @SerialName("")
        val clsTxt: String = "",
        val list: List<ReasonDetailItemRawData> = emptyList(),
    )

    /**
     * reasonId has no SerialName, so its key is the Kotlin name, unlike its snake_case siblings.
     */
    @Serializable
    data class ReasonDetailItemRawData(
        val reasonId: Int = 0,
        @SerialName("reason_txt")
        val reasonTxt: String = "",
        @SerialName("if_need_upload")
        val ifNeedUpload: Int = 0,
    )
}
