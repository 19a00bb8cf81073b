package app.driver

interface OrderEditNotifier {
    /**
     * Both calls report failure through the Result rather than by throwing.
     */
    suspend fun observeEditUpdate(orderUuid: String): Result<OrderEditUpdateNotifyResult>
    suspend fun notifyEditUpdate(orderUuid: String): Result<OrderEditUpdateNotifyResult>

    companion object
}
