/*
 * Holds the push payload tagged "order_new_fav"; each field falls back to an empty string when the
 * message leaves it out.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("order_new_fav")
data class OrderNewFav(
    val orderPushType: String = "",
    @SerialName("order_display_id")
    val orderDisplayId: String = "",
    @SerialName("order_id")
    val orderId: String = "",
) : PushObject.PushData() {
    /**
     * Only the display id is passed on as an extra, while orderId and orderPushType are left out.
     */
    override fun getExtras(): Map<String, Any> =
        mapOf("order_display_id" to orderDisplayId)
}
