/*
 * Carries one order UUID string as a PushClickData subtype, compared by value.
 */
package com.garterio.common_android.push.clickaction.data

data class DriverRejectPCData(
    val orderUuid: String
) : PushClickData()
