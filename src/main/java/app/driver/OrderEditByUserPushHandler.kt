/*
 * Turns the outcome of an order-edit-by-user push dialog into at most one call on
 * OrderEditPushHandler. It first consumes the notification for timed-out, declined and cancelled
 * outcomes, and then requires OrderEditByUserDialogExtraData. Each outcome then expects its own
 * payload subtype: ForPositiveTapped for timed-out, ForNegativeTapped for declined and
 * ForCancelled for cancelled. The subtype's type value picks the call. A subtype mismatch, an
 * unlisted type value, or an Accepted or Pending outcome falls into an empty branch and does
 * nothing.
 */
package app.driver

import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData
import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData.CancelledType
import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData.ForCancelled
import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData.ForNegativeTapped
import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData.ForPositiveTapped
import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData.NegativeTappedType
import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData.PositiveTappedType
import javax.inject.Inject

internal class OrderEditByUserPushHandler @Inject constructor(
    private val notificationRepository: ConsumeOrderPushNotificationUseCase,
    private val orderEditActionHandler: OrderEditPushHandler,
) : NotificationHandler {
    override suspend fun handle(dialogResult: DialogResultData) {
        if (
            dialogResult.result == DialogResult.TimedOut || dialogResult.result == DialogResult.Declined
            || dialogResult.result == DialogResult.Cancelled
        ) {
            notificationRepository(
                input = ConsumeOrderPushNotificationUseCase.Input(uniqueID = dialogResult.extraData.notificationUniqueId)
            )
        }

        val orderEditData = dialogResult.extraData as? OrderEditByUserDialogExtraData ?: return
        when (dialogResult.result) {
            is DialogResult.TimedOut -> when (val d = orderEditData as? ForPositiveTapped) {
                is ForPositiveTapped -> when (d.type) {
                    // On a timed-out outcome with a positive-tap payload, both ACCEPT_ORDER_EDIT
                    // and VIEW_ORDER pass the same order UUID and message; only the target method
                    // differs.
                    PositiveTappedType.ACCEPT_ORDER_EDIT -> orderEditActionHandler.notifyEditConfirmed(
                        orderUUID = d.orderUUID,
                        confirmationMsg = d.msg
                    )
                    PositiveTappedType.VIEW_ORDER -> orderEditActionHandler.viewOrderAfterLocationCheck(
                        orderUUID = d.orderUUID,
                        confirmationMsg = d.msg,
                    )
                    else -> {
                    }
                }
                else -> {
                }
            }
            is DialogResult.Declined -> when (val d = orderEditData as? ForNegativeTapped) {
                is ForNegativeTapped -> when (d.type) {
                    // On a declined outcome with a negative-tap payload, CANCEL_ORDER passes the
                    // UUID to openOrderDetail. DISMISS passes the same UUID positionally to
                    // postConfirmationFinish.
                    NegativeTappedType.CANCEL_ORDER -> orderEditActionHandler.openOrderDetail(
                        orderUuid = d.orderUUID,
                    )
                    NegativeTappedType.DISMISS -> {
                        orderEditActionHandler.postConfirmationFinish(
                            d.orderUUID,
                        )
                    }
                    else -> {
                    }
                }
                else -> {
                }
            }
            is DialogResult.Cancelled -> when (val d = orderEditData as? ForCancelled) {
                is ForCancelled -> when (d.type) {
                    // A cancelled outcome carries an error payload. ORDER_ERROR hands on both the
                    // UUID and the error message, SERVER_ERROR hands on only the message, and
                    // EXCEEDED_MAX_FAILURE_RETRY_ERROR hands on only the UUID.
                    CancelledType.ORDER_ERROR -> orderEditActionHandler.showConfirmationSnack(
                        orderUUID = d.orderUUID,
                        errMsg = d.errMsg,
                    )
                    CancelledType.SERVER_ERROR -> {
                        orderEditActionHandler.showWarningSnack(d.errMsg)
                    }
                    CancelledType.EXCEEDED_MAX_FAILURE_RETRY_ERROR -> orderEditActionHandler.showNetworkError(
                        orderUuid = d.orderUUID,
                    )
                    else -> {
                    }
                }
                else -> {
                }
            }
            else -> {
            }
        }
    }
}
