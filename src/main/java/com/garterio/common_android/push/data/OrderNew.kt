/*
 * Holds the "order_new" push payload; orderPushType has no @SerialName, so it decodes from the key
 * "orderPushType" as declared.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "order_new")
data class OrderNew(
    val orderPushType: String = "",
    @SerialName("order_display_id")
    val orderDisplayId: String = "",
    @SerialName("order_id")
    val orderId: String = "",
) : PushObject.PushData() {
    /**
     * Extras carry only the display id.
     */
    override fun getExtras(): Map<String, Any> {
        return mapOf("order_display_id" to orderDisplayId)
    }
}
