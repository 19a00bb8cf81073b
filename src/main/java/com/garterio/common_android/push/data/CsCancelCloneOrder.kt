/*
 * Push payload tagged "cs_cancel_clone_order" that carries an order id plus title, content and
 * body text.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the payload take their defaults, so an absent order_id decodes as 0.
 */
@SerialName("cs_cancel_clone_order")
@Serializable
data class CsCancelCloneOrder(
    @SerialName("order_id")
    val orderId: Long = 0L,
    val title: String = "",
    val content: String = "",
    val body: String = "",
) : PushObject.PushData()
