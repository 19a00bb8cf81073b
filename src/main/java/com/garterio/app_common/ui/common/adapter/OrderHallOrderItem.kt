/*
 * Holds one order row for a list adapter: the order, an urgency flag, a fare badge, the row's
 * action state and how its price is shown.
 */
package com.garterio.app_common.ui.common.adapter

import app.driver.BadgeDisplay
import app.driver.ListState
import com.garterio.global.driver.common.entity.OrderInfo

data class OrderHallOrderItem(
    val orderInfo: OrderInfo,
    val isUrgent: Boolean,
    @JvmField val fareFormat: BadgeDisplay,
    val priceState: PriceState,
    val orderAction: ListState
) {


    /**
     * A price is either shown, with its value, its cash or wallet type and its high-price and
     * commission-free flags, or hidden with no data at all.
     */
    sealed class PriceState {
        data class Show(
            val priceData: PriceData
        ) : PriceState() {
            data class PriceData(
                val value: String,
                val type: Type,
                val isHighPrice: Boolean,
                val isCommissionFree: Boolean
            ) {
                enum class Type {
                    CASH,
                    WALLET
                }
            }
        }

        object PriceHidden : PriceState()
    }
}
