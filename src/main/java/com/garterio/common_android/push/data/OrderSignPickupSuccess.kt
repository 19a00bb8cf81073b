/*
 * Mirrors OrderSignPickupFail field for field, differing only in the order_sign_pickup_success
 * serial name that selects it.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent pk_order_status, pk_order_status_message or order_id keys decode to the constructor
 * defaults instead of failing.
 */
@Serializable
@SerialName(value = "order_sign_pickup_success")
data class OrderSignPickupSuccess(
    @SerialName("pk_order_status")
    val pkOrderStatus: Int = 0,
    @SerialName("pk_order_status_message")
    val pkOrderStatusMessage: String = "",
    @SerialName("order_id")
    val orderId: String = ""
) :PushObject.PushData()
