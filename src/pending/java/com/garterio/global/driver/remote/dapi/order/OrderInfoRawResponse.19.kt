package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderInfoRawResponse {
    @Serializable
    data class PriceRawInfo(
        val type: Int = 0,
        @SerialName("pay_status")
        val payStatus: Int = 0
    )

    @Serializable
    data class RatingCommentRawInfo(
        val rating: Int =0
    )
}
