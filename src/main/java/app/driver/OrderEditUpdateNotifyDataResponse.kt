package app.driver

/**
 * Carries only the message text of an order edit notice.
 */
internal data class OrderEditUpdateNotifyDataResponse(
    val msg: String
)
