/*
 * Decodes a push payload tagged fraud_order_frozen into a PushData subtype, with each missing
 * field defaulting to empty or zero, and exposes it as extras and a tag.
 */
package com.garterio.common_android.push.data

import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fraud_order_frozen")
data class FraudOrderFrozen(
    @SerialName("order_display_id") val orderDisplayId: String = "",
    @JvmField @SerialName("order_id") val orderId: Long = 0L,
    @JvmField @SerialName("title") val title: String = "",
    @JvmField @SerialName("body") val body: String = "",
    @JvmField @SerialName("push_track_name") val pushTrackName: String = ""
) : PushObject.PushData() {

    /**
     * The status is always the suspected value rather than read from the payload, and a null
     * deepLink becomes an empty string.
     */
    override fun getExtras(): Map<String, Any> {
        return mapOf(
            "fraud_order_status" to OrderInfo.FraudOrderStatus.SUSPECTED.value,
            "order_display_id" to orderDisplayId,
            "biz_line" to (deepLink ?: "")

        )
    }

    override fun getTag(): String {
        return pushTrackName
    }
}
