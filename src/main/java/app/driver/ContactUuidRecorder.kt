package app.driver

import javax.inject.Inject

/**
 * Keeps the uuids of the orders whose contact was called from the order detail
 * (CallActionHandler.performCall).
 */
class ContactUuidRecorder @Inject constructor(
    private val flagStore: FlagStore,
    private val driverAccountService: DriverAccountService
) {
    private val contactedOrderUuids = mutableSetOf<String>()

    fun addContactUuid(orderUuid: String) {
        synchronized(contactedOrderUuids) { contactedOrderUuids += orderUuid }
    }
}
