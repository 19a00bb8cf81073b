/*
 * Push payload serialized under the name remind_send_bill, mapping the order_id field to orderId.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When order_id is absent from the input, orderId falls back to 0L.
 */
@SerialName("remind_send_bill")
@Serializable
data class RemindSendBill(
    @SerialName("order_id")
    val orderId: Long = 0L,
) : PushObject.PushData()
