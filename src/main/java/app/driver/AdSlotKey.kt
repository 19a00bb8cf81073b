package app.driver

/**
 * The key the web links are cached under: the user, city and driver of the request
 * (AdFetchProcessor builds it from a WebLinkRequest; AdSessionUseCase stores it in the record's
 * identity and compares it on the next read).
 */
data class AdSlotKey(
    val userId: String?,
    val cityId: String?,
    val driverFid: String?,
)
