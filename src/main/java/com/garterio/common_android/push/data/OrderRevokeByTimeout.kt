/*
 * Payload for the "orderrevokebytimeout" push, decoded polymorphically as PushData; a missing
 * order_id becomes an empty string.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("orderrevokebytimeout")
data class OrderRevokeByTimeout(
    @SerialName("order_id")
    val orderId: String = "",
) : PushObject.PushData()
