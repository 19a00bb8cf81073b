package app.driver

/**
 * The call forms the push handlers use for the order-cancel and paired-order-cancel use cases
 * (DriverReassignPushHandler): the dialog texts are named message/okButtonMessage/
 * cancelButtonMessage there. The companions of ReceivePairedOrderCancelNotificationUseCase and
 * LongHaulOrderEvent are named `data` (their `companion object` line runs on into the next declaration's
 * `data`), hence the receiver names.
 */
@Suppress("FunctionName")
fun ReceiveOrderCancelNotificationUseCase.Companion.CancelOrderInput(
    title: String,
    message: String,
    okButtonMessage: String,
    cancelButtonMessage: String,
    orderUuid: String,
) = ReceiveOrderCancelNotificationUseCase.Input(title, message, okButtonMessage, cancelButtonMessage, orderUuid)

@Suppress("FunctionName")
fun ReceivePairedOrderCancelNotificationUseCase.data.ReceivePairedOrderCancelInput(
    title: String,
    message: String,
    okButtonMessage: String,
    cancelButtonMessage: String,
    orderUUId: String,
    ongoingOrderUUId: String,
) = ReceivePairedOrderCancelNotificationUseCase.Input(
    title, message, okButtonMessage, cancelButtonMessage, orderUUId, ongoingOrderUUId
)

/** The viewed event of the paired-order cancel dialog, under the names the handler passes. */
@Suppress("FunctionName")
fun LongHaulOrderEvent.data.LongHaulOrderCanceledDialogViewed(
    status: Boolean,
    ongoingOrderUuid: String,
) = LongHaulOrderEvent.LongHaulOrderCanceledDialogViewed(status, ongoingOrderUuid)
