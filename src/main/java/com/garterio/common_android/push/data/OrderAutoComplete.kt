/*
 * Models a push payload tagged "order_auto_complete" that carries one order id, which is empty
 * when absent.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("order_auto_complete")
data class OrderAutoComplete(
    @SerialName("order_id")
    val orderId : String = "",
):PushObject.PushData()
