/*
 * Holds the "order_complete" push payload as a PushObject.PushData subtype; absent keys decode to
 * empty strings.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "order_complete")
data class OrderComplete(
    @SerialName("order_display_id")
    val orderDisplayId: String = "",
    @SerialName("order_id")
    val orderId: String = ""
): PushObject.PushData() {
    /**
     * Only orderDisplayId goes into the extras map.
     */
    override fun getExtras(): Map<String, Any> {
        return mapOf("order_display_id" to orderDisplayId)
    }
}
