/*
 * Decodes the "forward_order_detail" push payload, which holds one order id, and compares or
 * hashes instances by that id alone.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("forward_order_detail")
class ForwardOrderDetail(
    @SerialName("order_id")
    val orderId: Long = 0L
) : PushObject.PushData() {
    override fun toString(): String {
        return "ForwardOrderDetail(OOO0=$orderId)"
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForwardOrderDetail) return false

        if (orderId != other.orderId) return false

        return true
    }
}
