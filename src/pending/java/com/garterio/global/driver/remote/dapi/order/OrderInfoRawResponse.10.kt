package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.Serializable

@Serializable
class OrderInfoRawResponse(
    private val status: Int,
)  {

    @Serializable
    class AddressRawInfo {

        @Serializable
        data class DeliveryCode(
            val value: String? = null,
            val status: Int? = null
        )
    }
}
