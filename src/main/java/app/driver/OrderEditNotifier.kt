package app.driver

interface OrderEditNotifier {
    /**
     * Both calls report failure through the Result rather than by throwing.
     */
    suspend fun getOrderEditUpdate(orderUuid: String): Result<OrderEditUpdateNotifyResult>
    suspend fun getOrderEdit(orderUuid: String): Result<OrderEditUpdateNotifyResult>

    companion object
}
