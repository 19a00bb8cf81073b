package app.driver

/**
 * Maps the on-going order response to an [OnGoingOrder].
 */
internal object NameListMapper {
    /**
     * Wraps the current order UUID and its UUID list without changing either.
     */
    fun toNames(api: OnGoingOrderUUIDDataResponse): OnGoingOrder
        =
            OnGoingOrder(api.orderUUID, api.orderUUIDList)
}
