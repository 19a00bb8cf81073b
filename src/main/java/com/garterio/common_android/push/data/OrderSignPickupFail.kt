/*
 * Carries the fields of an order_sign_pickup_fail push payload as a kotlinx.serialization subtype
 * of PushObject.PushData.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic decoding selects this class by its serial name, and any missing keys take the
 * defaults.
 */
@Serializable
@SerialName(value = "order_sign_pickup_fail")
data class OrderSignPickupFail(
    @SerialName("pk_order_status")
    val pkOrderStatus: Int = 0,
    @SerialName("pk_order_status_message")
    val pkOrderStatusMessage: String = "",
    @SerialName("order_id")
    val orderId: String = ""
) :PushObject.PushData()
