/*
 * Builds a PriceSource from an OrderInfo by copying the vehicle type name, standard text and both
 * price item lists into AdditionalServicesViewDataImp.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

internal object AdditionalServicesMapper {
    @JvmStatic
    fun toViewData(info: OrderInfo): PriceSource = AdditionalServicesViewDataImp(
        _vehicleType = info.vehicleTypeName,
        _standard = info.standarText,
        _specReqPriceItems = info.specReqPriceItems,
        _vehicleStdPriceItems = info.vehicleStdPriceItems
    )
}
