/*
 * Carries the order id of a driver_reject push; a payload without order_id decodes to 0.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("driver_reject")
data class DriverReject(
    @JvmField @SerialName("order_id") val orderId: Long = 0L
) : PushObject.PushData()
