package app.driver

import com.garterio.global.driver.common.entity.LatLng

/**
 * Every stop carries an Address plus a state and an action; remarks and arrival time may be null.
 */
sealed class OrderStop {
    abstract val id: String
    abstract val label: String
    abstract val latLng: LatLng
    abstract val contactName: String
    abstract val phone: String
    abstract val remarks: String?
    abstract val address: Address
    abstract val arrivalTime: Long?
    abstract val state: OrderMarker
    abstract val action: OrderAction
}
