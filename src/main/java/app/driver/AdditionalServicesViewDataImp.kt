/*
 * Wraps nullable order fields as a PriceSource and turns null item lists into empty ones, so
 * callers never receive null lists; only currencySymbol can still be null.
 */
package app.driver

import com.garterio.global.driver.common.entity.OrderInfo

data class AdditionalServicesViewDataImp(
    private val _vehicleType: String?,
    private val _standard: String?,
    private val _specReqPriceItems: List<OrderInfo.SpecReqPriceItem>?,
    private val _vehicleStdPriceItems: List<OrderInfo.VehicleStdPriceItem>?
) : PriceSource {
    /**
     * Returns the vehicle type name, or an empty string when it is null.
     */
    override val currencyCode: String
        get() = _vehicleType.orEmpty()
    override val currencySymbol: String?
        get() = _standard
    override val specReqPriceItems: List<OrderInfo.SpecReqPriceItem>
        get() = _specReqPriceItems.orEmpty()
    override val vehicleStdPriceItems: List<OrderInfo.VehicleStdPriceItem>
        get() = _vehicleStdPriceItems.orEmpty()
}
