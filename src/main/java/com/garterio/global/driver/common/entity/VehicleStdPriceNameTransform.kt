/*
 * Singleton function object that returns a vehicle price item's name as a CharSequence.
 */
package com.garterio.global.driver.common.entity

private object VehicleStdPriceNameTransform : (OrderInfo.VehicleStdPriceItem) -> CharSequence {
    override fun invoke(it: OrderInfo.VehicleStdPriceItem): CharSequence {
        return it.name
    }
}
