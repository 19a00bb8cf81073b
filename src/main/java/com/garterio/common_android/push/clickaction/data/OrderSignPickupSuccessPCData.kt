/*
 * PushClickData variant pairing a UUID with a status message string, both required.
 */
package com.garterio.common_android.push.clickaction.data

data class OrderSignPickupSuccessPCData(
    val uuid: String,
    val pkOrderStatusMessage: String
) : PushClickData()
