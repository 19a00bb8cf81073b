/*
 * PushClickData variant keyed by a non-null order UUID; data-class equality compares it.
 */
package com.garterio.common_android.push.clickaction.data

data class OrderEditUpdatePCData(val orderUuid: String) : PushClickData()
