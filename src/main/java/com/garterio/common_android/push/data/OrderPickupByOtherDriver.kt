/*
 * Holds the push payload tagged "orderpickupbyotherdriver"; orderPushType has no SerialName, so
 * its JSON key is the property name itself.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("orderpickupbyotherdriver")
data class OrderPickupByOtherDriver(
    val orderPushType: String = "",
    @SerialName("order_display_id")
    val orderDisplayId: String = "",
    @SerialName("order_id")
    val orderId: String = "",
) : PushObject.PushData() {
    /**
     * The extras carry only the display id, which is an empty string if the payload lacked it.
     */
    override fun getExtras(): Map<String, Any> =
        mapOf("order_display_id" to orderDisplayId)
}
