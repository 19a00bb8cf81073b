/*
 * Carries the payload of a push about an approved fraud-order appeal, tagging it by track name and
 * attaching extras that mark the order as appeal-successful.
 */
package com.garterio.common_android.push.data

import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fraud_order_appeal_approved")
data class FraudOrderAppealApproved(

    @SerialName("order_display_id")
    val orderDisplayId: String = "",

    @SerialName("order_id")
    val orderId: Long = 0,

    val title: String = "",

    val body: String = "",

    @SerialName("push_track_name")
    val pushTrackName: String = ""
) : PushObject.PushData() {
    override fun getTag(): String = pushTrackName
    /**
     * A null deepLink is sent as an empty biz_line, so every value in the map is non-null.
     */
    override fun getExtras(): Map<String, Any> = mapOf(
        "fraud_order_status" to OrderInfo.FraudOrderStatus.APPEAL_SUCCESS.value,
        "order_display_id" to orderDisplayId,
        "biz_line" to (deepLink ?: ""),
        )
}
