package app.driver

import com.garterio.global.driver.common.entity.AddressInfo
import javax.inject.Inject

/**
 * Removes repeated pick-up addresses that share a mapping id, keeping the first one.
 */
class OrderConfigHolder @Inject constructor() {

    /**
     * Input order is kept. Example: [A(id 1), B(id 1), D drop-off, C(id 2)] gives [A, D, C].
     */
    fun dedupePickUpAddresses(addresses: List<AddressInfo>): List<AddressInfo> {
        val seenMappingIds = linkedSetOf<String?>()
        return buildList {
            addresses.forEach { addressInfo ->
                val mappingId = addressInfo.mappingId
                val isPickUp =
                    addressInfo.addressType == AddressInfo.AddressType.PICK_UP && mappingId != null

                // Non-pick-up addresses and pick-ups without a mapping id are always kept.
                if (!isPickUp) {
                    add(addressInfo)
                    return@forEach
                }

                // Only the first pick-up address for each mapping id is kept.
                if (mappingId !in seenMappingIds) {
                    add(addressInfo)
                }
                seenMappingIds.add(mappingId)
            }
        }
    }
}
