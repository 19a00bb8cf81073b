/*
 * Wraps a single OrderInfo, and toString prints it under a fixed label.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

data class OrderInfoWrapper(val orderInfo: OrderInfo) {

    override fun toString(): String = "hkv(OOOo=$orderInfo)"
}
