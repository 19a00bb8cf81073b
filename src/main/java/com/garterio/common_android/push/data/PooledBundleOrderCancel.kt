/*
 * Push payload holding an order id and the pooled and individual order UUIDs, decoded as a
 * PushObject.PushData subtype.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName is the polymorphic type tag, and any missing key decodes as an empty string.
 */
@Serializable
@SerialName("pooled_order_individual_order_cancel") data class PooledBundleOrderCancel(
    @JvmField @SerialName("order_id") val orderId: String = "",
    @SerialName("pooled_order_uuid") val pooledOrderUuid: String = "",
    @SerialName("individual_order_uuid") val individualOrderUuid: String = "",
): PushObject.PushData()
