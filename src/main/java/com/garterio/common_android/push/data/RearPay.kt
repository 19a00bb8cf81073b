/*
 * Push payload serialized under the name rear_pay; a missing order_id decodes as 0L.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("rear_pay")
@Serializable
data class RearPay(
    @SerialName("order_id")
    val orderId: Long = 0L,
) : PushObject.PushData()
