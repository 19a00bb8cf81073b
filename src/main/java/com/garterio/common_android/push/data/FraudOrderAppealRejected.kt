/*
 * Carries the payload of a push about a rejected fraud-order appeal, tagging it by track name and
 * attaching extras that give the order the fraud status.
 */
package com.garterio.common_android.push.data

import com.garterio.global.driver.common.entity.OrderInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a key missing from the payload decodes to an empty string or zero.
 */
@Serializable
@SerialName("fraud_order_appeal_rejected")
data class FraudOrderAppealRejected(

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
    override fun getExtras(): Map<String, Any> =  mapOf(
        "fraud_order_status" to OrderInfo.FraudOrderStatus.FRAUD.value,
        "order_display_id" to orderDisplayId,
        "biz_line" to (deepLink ?: ""),
        )
}
