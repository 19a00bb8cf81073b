/*
 * Holds the inputs for loading the order hall list: what triggered it, a location, the order ids
 * and an auto-accept flag.
 */
package com.garterio.global.driver.domain.order

data class OrderHallListArgs(val triggerType: TriggerType,
                             val latLng: LatLng,
                             val orderIds: List<String>,
                             val autoAccept: Boolean) {

    /**
     * Prints the four fields in declaration order under fixed labels in place of the property
     * names.
     */
    override fun toString(): String =
        "OrderHallListArgs(OOOO=$triggerType, OOoo=$latLng, OOoO=$orderIds, OOO0=$autoAccept)"

    enum class TriggerType {
        BY_DRIVER,
        BY_CODE
    }

    data class LatLng(val latitude: Double, val longitude: Double)
}
