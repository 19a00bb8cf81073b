/*
 * Click data that carries the order UUID for a rear-pay push.
 */
package com.garterio.common_android.push.clickaction.data

data class RearPayPCData(
  val orderUuid: String
) : PushClickData()
