package app.driver.callforms

import app.driver.LongHaulOrderEvent
import app.driver.ReceivePairedOrderCancelNotificationUseCase

/*
 * The call forms OrderCancelledPushHandler uses for the paired-order cancel input and the
 * paired-cancel dialog's viewed event. The same two calls stand in app.driver under
 * DriverReassignPushHandler's argument names (OrderCancelNotificationCallForms);
 * Kotlin takes one declaration per parameter-type list a package, so these stand in their own
 * package and the handler imports them.
 */

/**
 * The handler names the cancelled order ongoingOrderUuid and the order paired with it
 * upcomingOrderUuid: they are the input's orderUUId and ongoingOrderUUId.
 */
@Suppress("FunctionName")
fun ReceivePairedOrderCancelNotificationUseCase.data.ReceivePairedOrderCancelInput(
    notificationTitle: String,
    notificationContent: String,
    notificationAccept: String,
    notificationIgnore: String,
    ongoingOrderUuid: String,
    upcomingOrderUuid: String,
) = ReceivePairedOrderCancelNotificationUseCase.Input(
    notificationTitle, notificationContent, notificationAccept, notificationIgnore, ongoingOrderUuid, upcomingOrderUuid
)

/** The viewed event: the dialog shows only for a paired order, so its visibility is the event's is_intercity_paired. */
@Suppress("FunctionName")
fun LongHaulOrderEvent.data.LongHaulOrderCanceledDialogViewed(
    isDialogVisible: Boolean,
    ongoingOrderUUID: String,
) = LongHaulOrderEvent.LongHaulOrderCanceledDialogViewed(isDialogVisible, ongoingOrderUUID)
