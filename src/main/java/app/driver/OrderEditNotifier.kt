package app.driver

interface OrderEditNotifier {
    /**
     * Both calls report failure through the Result rather than by throwing.
     */
    suspend fun getOrderEditUpdate(orderUuid: String): Result<OrderEditUpdateNotifyResult>
    suspend fun getOrderEdit(orderUuid: String): Result<OrderEditUpdateNotifyResult>

    /** The driver accepts the user's edit: the edit-update call (flag 1). */
    suspend fun notifyEditUpdate(orderUuid: String): Result<OrderEditUpdateNotifyResult> = getOrderEditUpdate(orderUuid)

    /** The driver cancels the edited order instead: the same call with flag 0. */
    suspend fun notifyCancel(orderUuid: String): Result<OrderEditUpdateNotifyResult> = getOrderEdit(orderUuid)

    companion object
}
