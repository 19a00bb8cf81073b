package app.driver

import com.garterio.global.driver.common.entity.AddressInfo
import javax.inject.Inject

/**
 * Groups an order's stops for the same-day address card: stops that share a mapping id (one
 * place, several parcels) show once, at the first of them; stops without one stay as they are.
 * The order of the stops is kept.
 */
class AddressGrouper @Inject constructor() {
    fun group(addresses: List<AddressInfo>): List<AddressInfo> {
        val seen = mutableSetOf<String>()
        return addresses.filter { address -> address.mappingId?.let { seen.add(it) } ?: true }
    }
}
