/*
 * Holds the "order_edit_update" push payload, whose numeric orderId decodes to 0 when absent.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "order_edit_update")
data class OrderEditUpdate (
    @SerialName("order_id")
    val orderId: Long = 0L,
) : PushObject.PushData()
