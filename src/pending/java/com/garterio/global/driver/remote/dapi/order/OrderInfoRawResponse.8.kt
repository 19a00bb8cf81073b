package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfoRawResponse(
    @SerialName("cityId")
    private val cityId: Int,
) {
    @Serializable
    data class AddressRawInfo(
        @SerialName("name")
        val name: String = "",
        @SerialName("address")
        val address: String = "",
        @SerialName("cityId")
        val cityId: Int = 0,
        @SerialName("districtName")
        val districtName: String = "",
        @SerialName("districtId")
        val districtId: String = "",
        @SerialName("latlng")
        val latLng: LatLngRawInfo = LatLngRawInfo(),
        @SerialName("contactName")
        val contactName: String = "",
        @SerialName("contactPhoneNo")
        val contactPhoneNo: String = "",
        @SerialName("houseNumber")
        val houseNumber: String = "",
        @SerialName("placeId")
        val placeId: String = "",
        @SerialName("proofOfDelivery")
        val proofOfDelivery: ProofOfDeliveryRawInfo = ProofOfDeliveryRawInfo(),
        @SerialName("proof")
        val proof: ProofRawData? = null,
        @SerialName("node")
        val node: Int = 0,
        @SerialName("cashPaymentStopLabel")
        val cashPaymentStopLabel: String = "",
        @SerialName("gpsViolation")
        val gpsViolation: Boolean = false,
        @SerialName("addressId")
        val addressId: String? = null,
        @SerialName("addressType")
        val addressType: Int? = null,
        @SerialName("calledUserAt")
        val calledUserAt: Long? = null,
        @SerialName("deliveryCodeInfo")
        val deliveryCodeInfo: DeliveryCode? = null,
        @SerialName("arrivedAt")
        val arrivedAt: Long? = null,
        @SerialName("mappingId")
        val mappingId: String? = null,
    )
}
