/*
 * PushClickData variant whose only field is a non-null order UUID string.
 */
package com.garterio.common_android.push.clickaction.data

data class OrderCancelPCData(val orderUuid: String) : PushClickData()
