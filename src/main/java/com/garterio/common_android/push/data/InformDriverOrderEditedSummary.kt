/*
 * Push payload for an edited-order summary, decoded from the fields order_id and order_display_id;
 * each falls back to its default when absent.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("inform_driver_order_edited_summary")
data class InformDriverOrderEditedSummary(
    @SerialName("order_id") @JvmField val orderId : Long = 0,
    @SerialName("order_display_id") val orderDisplayId : String = ""
) : PushObject.PushData() {
    /**
     * Only the display id goes into extras, so orderId is not part of them.
     */
    override fun getExtras(): Map<String, Any> =
        mapOf("order_display_id" to orderDisplayId)
}
