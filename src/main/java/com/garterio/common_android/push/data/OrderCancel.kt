/*
 * Models a push payload tagged "order_cancel"; every field has a default, so a message missing any
 * key still decodes.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("order_cancel")
data class OrderCancel(
    @SerialName("order_display_id")
    val orderDisplayId : String = "",

    @SerialName("order_id")
    val orderId : String = "",

    @SerialName("has_paired_order")
    val hasPairedOrder: Boolean = false,

    @SerialName("long_haul_title")
    val longHaulTitle: String = "",

    @SerialName("long_haul_content")
    val longHaulContent: String = "",

    @SerialName("ongoing_order_uuid")
    val ongoingOrderUuid: String = ""

): PushObject.PushData(){
    /**
     * Only the display id goes into the extras map, under the same key as its serial name; the
     * other fields are left out.
     */
    override fun getExtras(): Map<String, Any>
        =mapOf("order_display_id" to orderDisplayId)
}
