/*
 * PushClickData variant whose only field is a required order UUID string.
 */
package com.garterio.common_android.push.clickaction.data

data class OrderNewFavPCData(val orderUuid: String) : PushClickData()
