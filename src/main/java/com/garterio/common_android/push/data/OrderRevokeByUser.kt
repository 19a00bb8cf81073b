/*
 * Payload for the "orderrevokebyuser" push, decoded polymorphically as PushData; either id that is
 * absent becomes an empty string.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("orderrevokebyuser")
data class OrderRevokeByUser(
    @SerialName("order_display_id")
    val orderDisplayId: String = "",
    @SerialName("order_id")
    val orderId: String = "",
) : PushObject.PushData() {
    /**
     * Puts only the display id into the extras map, not orderId.
     */
    override fun getExtras(): Map<String, Any> {
        return mapOf("order_display_id" to orderDisplayId)
    }
}
