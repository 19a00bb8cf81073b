/*
 * Describes one order in a pooled bundle, decoded with kotlinx.serialization, with nested stop and
 * item data. Every property is nullable and defaults to null, so a key missing from the payload
 * decodes to null instead of failing.
 */
package com.garterio.global.driver.remote.dapi.order.pooled.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BundleOrderRawDataResponse(
    val orderUuid: String? = null,
    @SerialName("order_display_id")
    val orderDisplayId: String? = null,
    @SerialName("contact_name")
    val contactName: String? = null,
    @SerialName("remarks")
    val remarks: String? = null,
    @SerialName("status")
    val status: Int? = null,
    @SerialName("user_phone_no")
    val userPhoneNo: String? = null,
    @SerialName("addresses")
    val stops: List<BundleOrderAddressesRawData>? = null,
    @SerialName("item_info")
    val itemInfo: ItemInfoRawData? = null,
    @SerialName("preferred_pickup_start_at")
    val preferredPickUpStartAt: Long? = null,
    @SerialName("preferred_pickup_end_at")
    val preferredPickUpEndAt: Long? = null,
    @SerialName("preferred_drop_off_start_at")
    val preferredDropOffStartAt: Long? = null,
    @SerialName("preferred_drop_off_end_at")
    val preferredDropOffEndAt: Long? = null,
    @SerialName("completed_at")
    val completedAt: Long? = null,
) {
    @Serializable
    data class BundleOrderAddressesRawData(
        val addressId: String? = null,
    )

    /**
     * Weight and size arrive as strings, not numbers.
     */
    @Serializable
    data class ItemInfoRawData(
        @SerialName("weight")
        val weight: String? = null,
        @SerialName("photo")
        val photo: List<String>? = null,
        @SerialName("size")
        val size: String? = null,
    )
}
