/*
 * Click data for ride-hailing pushes: one of four event types plus a web URI.
 */
package com.garterio.common_android.push.clickaction.data

data class RideHailingRequestPCData(
  val type: Type,
  val webUri: String
) : PushClickData() {
  enum class Type {
    RH_REVOKING,
    RH_APPROVED,
    RH_DOCUMENT_APPROVED,
    RH_DOCUMENT_REJECTED
  }
}
