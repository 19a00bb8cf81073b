/*
 * Serializable push payload tagged "assign_order", read from order_display_id and order_id, each
 * taking a default when absent.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("assign_order")
@Serializable
data class AssignOrder(
  @SerialName("order_display_id") val orderDisplayId: String = "",
  @SerialName("order_id") val orderId: Long = 0,
) : PushObject.PushData() {
  /**
   * Only the display id goes into extras; orderId stays out of the map.
   */
  override fun getExtras(): Map<String, Any> {
    return mapOf(
      "order_display_id" to orderDisplayId
    )
  }
}
