package app.driver

/**
 * Turns an [OrderCompleteDataResponse] into an [OrderCompleteResult].
 */
internal object OrderCompleteMapper {

    /**
     * Only a farLocationWarning of exactly 1 sets the flag; 0, 2 or any other value leaves it
     * false.
     */
    fun toCompleteResult(api: OrderCompleteDataResponse): OrderCompleteResult =
        OrderCompleteResult(
            isDriverKitCheckEnabled = api.isDriverKitCheckEnabled,
            driverKitCheckTrigger = api.driverKitCheckTrigger,
            /** the server sends the warning flag as an int; `1` means set */
            hasFarLocationWarning = api.farLocationWarning == 1
        )
}
