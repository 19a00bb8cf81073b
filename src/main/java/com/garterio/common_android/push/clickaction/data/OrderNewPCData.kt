/*
 * PushClickData variant keyed by one order UUID; two instances match when UUIDs match.
 */
package com.garterio.common_android.push.clickaction.data

data class OrderNewPCData(val orderUuid: String) : PushClickData()
