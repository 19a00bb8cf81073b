/*
 * Holds a driver reassignment push payload, decoded as a PushObject.PushData subtype chosen by its
 * serial name.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode as 0, false or empty strings; a payload
 * carrying no fields yields orderId 0.
 */
@Serializable
@SerialName(value = "driver_reassign")
data class DriverReassign(
    @SerialName(value = "order_id") val orderId: Long = 0,
    @SerialName(value = "has_paired_order") val hasPairedOrder: Boolean = false,
    @SerialName(value = "long_haul_title") val longHaulTitle: String = "",
    @SerialName(value = "long_haul_content") val longHaulContent: String = "",
    @SerialName(value = "ongoing_order_uuid") val ongoingOrderUuid: String = ""
) : PushObject.PushData() {
    override fun toString(): String {
        return "DriverReassign(OOOo=$orderId, OOOO=$hasPairedOrder, OOO0=$longHaulTitle, OOoO=$longHaulContent, OOoo=$ongoingOrderUuid)"
    }
}
