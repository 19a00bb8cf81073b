/*
 * Declares the price item lists and currency details that a pricing source must supply; the symbol
 * may be null.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

interface PriceSource {
    val specReqPriceItems: List<OrderInfo.SpecReqPriceItem>
    val vehicleStdPriceItems: List<OrderInfo.VehicleStdPriceItem>
    val currencyCode: String
    val currencySymbol: String?
}
