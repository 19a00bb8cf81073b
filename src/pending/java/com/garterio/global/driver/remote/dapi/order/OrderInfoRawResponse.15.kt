package com.garterio.global.driver.remote.dapi.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only status is required, so decoding fails when it is absent; every other field falls back to
 * null. Several Kotlin names differ from their wire keys: "uid" fills orderId, "order_id" fills
 * searchCode and "confirm_time" fills destinationETA.
 */
@Serializable
class OrderInfoRawResponse(
    @SerialName("uid") private val orderId: String? = null,
    @SerialName("biz_id") private val bizId: String? = null,
    @SerialName("order_id") private val searchCode: String? = null,
    @SerialName("order_number") private val orderNumber: String? = null,
    @SerialName("order_photo") private val orderPhoto: String? = null,
    @SerialName("cancel_time") private val cancelTime: Long? = null,
    @SerialName("confirm_time") private val destinationETA: Long? = null,
    @SerialName("reject_time") private val rejectTime: String? = null,
    @SerialName("item_info") private val itemInfo: ItemRawInfo? = null,
    @SerialName("source") private val source: String? = null,
    @SerialName("status") private val status: Int,
    @SerialName("infraction_info") val infractionInfo: InfractionRawInfo? = null,
    @SerialName("estimate_driver_eta")  private val estimateDriverEta: String? = null,
    @SerialName("arrive_p2_eta")  val arrivedP2ETA: String? = null,
    @SerialName("tracking_number")  val trackingNumber: String? = null,
) {

    /**
     * Defaults let a partial infraction object decode: a missing status reads as -1 and a missing
     * violation number as an empty string.
     */
    @Serializable
    data class InfractionRawInfo(
        @SerialName("status") val status: Int = -1,
        @SerialName("violation_no") val violationNo: String = "",
        @SerialName("review_days") val reviewDays: Int? = null,
        @SerialName("expiry_days") val expiryDays: Int? = null,
    )

    /**
     * Every field defaults, so an empty object decodes to empty lists and strings rather than
     * nulls.
     */
    @Serializable
    data class ItemRawInfo(
        @SerialName("category") val categories: List<String> = emptyList(),
        @SerialName("custom_category") val customCategory: String = "",
        @SerialName("handling") val handling: List<String> = emptyList(),
        @SerialName("custom_handling") val customHandling: String = "",
        @SerialName("size") val totalSize: String = "",
        @SerialName("weight") val weight: String = "",
        @SerialName("quantity") val quantity: String = "",
        @SerialName("photo") val photos: List<String> = emptyList()
    )

}
