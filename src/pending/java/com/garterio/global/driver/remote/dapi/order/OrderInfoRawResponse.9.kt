package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderInfoRawResponse(

    private val cityId: @Serializable(with = IntWithDefaultSerializer::class) Int
) {

    @Serializable
    data class AddressRawInfo(

        private val name: String = "",
        @SerialName("addr")
        private val address: String = "",
        @SerialName("city_id")
        private val cityId: Int = 0,
        @SerialName("district_name")
        private val districtName: String = "",
        @SerialName("district_id")
        private val districtId: String = "",
        private val latLng: LatLngRawInfo = LatLngRawInfo(),
        @SerialName("contacts_name")
        private val contactName: String = "",
        @SerialName("contacts_phone_no")
        private val contactPhoneNo: String = "",
        @SerialName("house_number")
        private val houseNumber: String = "",
        @SerialName("place_id")
        private val placeId: String = "",
        @SerialName("proof_of_delivery")
        private val proofOfDelivery: ProofOfDeliveryRawInfo = ProofOfDeliveryRawInfo(),
        @SerialName("proof")
        private val proof: ProofRawData? = null,
        @SerialName("node")
        private val node: Int = 0,
        @SerialName("cash_payment_stop_label")
        private val cashPaymentStopLabel: String = "",
        @SerialName("gps_violation")
        private val gpsViolation: Boolean = false,
        private val addressId: String? = null,
        @SerialName("address_type")
        private val addressType: Int? = null,
        @SerialName("called_user_at")
        private val calledUserAt: Long? = null,
        @SerialName("delivery_code")
        private val deliveryCodeInfo: DeliveryCode? = null,
        @SerialName("arrived_at")
        private val arrivedAt: Long? = null,

        @SerialName("mapping_id")
        private val mappingId: String? = null,
    )


}
