package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

/**
 * Holds one OrderInfo as a single value, so two wrappers are equal exactly when their order infos
 * are equal.
 */
data class OrderTakenEvent(val orderInfo: OrderInfo)
