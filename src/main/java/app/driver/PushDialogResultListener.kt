/*
 * Turns dialog results posted through the activity's FragmentManager into DialogResultData for a
 * caller-supplied callback. filter registers one fragment result listener per notification type,
 * keyed by the type's name, which is also the tag the dialog handlers in this package show their
 * dialogs under. When a result arrives, one of three builders decodes the bundle: order-edit and
 * penalty-changed types have their own result classes, and every other type is read as a
 * PushDialogFragment action plus extra data. Each builder returns null when its bundle lacks the
 * expected parcelable, and the callback is then invoked with null.
 */
package app.driver

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.garterio.app_common.dialog.order.OrderEditReminderDialogFragment
import com.garterio.common_android.apppushnotificationhandling.dialogresult.CancellationPenaltyDialogExtraData
import com.garterio.common_android.apppushnotificationhandling.dialogresult.OrderEditByUserDialogExtraData
import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.DefaultPushDialogExtraData
import com.garterio.global.driver.domain.notification.PushNotificationType
import com.garterio.global.driver.domain.notification.PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER
import com.garterio.global.driver.domain.notification.PushNotificationType.NOTIFICATION_PENALTY_CHANGED
import com.garterio.lib_common.dialog.PenalizedDialogFragment
import com.garterio.lib_common.dialog.push.DialogExtraData
import com.garterio.lib_common.dialog.push.PushDialogFragment
import javax.inject.Inject

class PushDialogResultListener @Inject constructor(
    private val activity: FragmentActivity
) : NotificationFilter {

    /**
     * Each listener uses the activity as lifecycle owner, so results are delivered only while it
     * is at least started, and the listeners are removed when it is destroyed. FragmentManager
     * keeps one listener per request key, so calling filter again with the same type replaces the
     * earlier callback. An empty set registers nothing.
     */
    override fun filter(
        notifications: Set<PushNotificationType>,
        onFilterCompleted: (notification: DialogResultData?) -> Unit
    ) = notifications.forEach { type ->
        activity.supportFragmentManager.registerListener(
            owner = activity,
            type = type,
            onResult = onFilterCompleted
        )
    }

    private fun FragmentManager.registerListener(
        owner: LifecycleOwner,
        type: PushNotificationType,
        onResult: (result: DialogResultData?) -> Unit
    ) {
        // The request key is the type name. A result posted under NOTIFICATION_PENALTY_CHANGED's
        // name goes to buildPenaltyResult, one under NOTIFICATION_ORDER_EDIT_BY_USER's name goes
        // to buildOrderEditResult, and any other goes to buildGenericResult. The callback runs
        // once per result, even when the builder yields null.
        setFragmentResultListener(type.name, owner) { _, bundle ->
            val pushResultData = when {
                type == NOTIFICATION_ORDER_EDIT_BY_USER -> {
                    buildOrderEditResult(bundle)
                }

                type == NOTIFICATION_PENALTY_CHANGED -> {
                    buildPenaltyResult(bundle)
                }

                else -> {
                    buildGenericResult(type, bundle)
                }
            }
            onResult(pushResultData)
        }
    }

    private fun buildGenericResult(
        type: PushNotificationType,
        bundle: Bundle
    ): DialogResultData? {
        // From API 33 (TIRAMISU) the typed getParcelable overload is used. Older releases read an
        // untyped Parcelable and cast it with as?, so in both paths a missing key or a value of
        // another class becomes null and ends the method with null.
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "action",
                PushDialogFragment.Action::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("action") as? PushDialogFragment.Action
        } ?: return null
        // Extra data is required as well: a bundle with an action but no RESULT_DIALOG_EXTRA_DATA
        // yields null rather than a result without extra data.
        val extraData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "RESULT_DIALOG_EXTRA_DATA",
                DialogExtraData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(
                "RESULT_DIALOG_EXTRA_DATA"
            ) as? DialogExtraData
        } ?: return null
        // The type passed in is kept as is, so the caller can tell which registered notification
        // type produced a generic result.
        return DialogResultData(
            type = type,
            result = mapAction(action),
            dialogExtraData = extraData
        )
    }

    /**
     * The when has no else, so it must cover every Action value, and adding one will not compile
     * until it is mapped here. SHOW maps to Pending, NEGATIVE to Declined and CANCEL to Cancelled,
     * while POSITIVE maps to TimedOut and DETACH to Accepted. The order-edit and penalty builders
     * below use the same pairing for their positive, negative and detached choices.
     */
    private fun mapAction(action: PushDialogFragment.Action): DialogResult =
        when (action) {
            PushDialogFragment.Action.SHOW -> DialogResult.Pending
            PushDialogFragment.Action.POSITIVE -> DialogResult.TimedOut
            PushDialogFragment.Action.NEGATIVE -> DialogResult.Declined
            PushDialogFragment.Action.CANCEL -> DialogResult.Cancelled
            PushDialogFragment.Action.DETACH -> DialogResult.Accepted
        }

    /**
     * Reads a SelectionResult under RESULT_SELECTION, with the same API 33 split as
     * buildGenericResult, and maps it to a result whose type is always
     * NOTIFICATION_ORDER_EDIT_BY_USER. Accept and view-order choices give TimedOut with
     * positive-tapped data, and the two dismiss choices give Declined with negative-tapped data.
     * Detaching gives Accepted, and the three error cases give Cancelled. Any other
     * SelectionResult subtype gives null.
     */
    private fun buildOrderEditResult(bundle: Bundle): DialogResultData? {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "RESULT_SELECTION",
                OrderEditReminderDialogFragment.Companion.SelectionResult::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(
                "RESULT_SELECTION"
            ) as? OrderEditReminderDialogFragment.Companion.SelectionResult
        } ?: return null
        val type = NOTIFICATION_ORDER_EDIT_BY_USER
        return when (result) {
            is OrderEditReminderDialogFragment.Companion.SelectionResult.AcceptOrderEdit -> {
                // Positive taps carry the order UUID, which element was tapped, and the
                // selection's msg as the analytic log.
                DialogResultData(
                    type = type,
                    result = DialogResult.TimedOut,
                    dialogExtraData = OrderEditByUserDialogExtraData.ForPositiveTapped(
                        notificationUniqueId = result.notificationUniqueId,
                        orderUUID = result.orderUUID,
                        elementTappedType = OrderEditByUserDialogExtraData.PositiveTappedType.ACCEPT_ORDER_EDIT,
                        analyticLog = result.msg
                    )
                )
            }

            is OrderEditReminderDialogFragment.Companion.SelectionResult.ViewOrder -> {
                DialogResultData(
                    type = type,
                    result = DialogResult.TimedOut,
                    dialogExtraData = OrderEditByUserDialogExtraData.ForPositiveTapped(
                        notificationUniqueId = result.notificationUniqueId,
                        orderUUID = result.orderUUID,
                        elementTappedType = OrderEditByUserDialogExtraData.PositiveTappedType.VIEW_ORDER,
                        analyticLog = result.msg
                    )
                )
            }

            is OrderEditReminderDialogFragment.Companion.SelectionResult.Dismiss -> {
                // Negative taps pass no analytic log; only the tapped element differs between
                // Dismiss and DismissAfterOrderCancel.
                DialogResultData(
                    type = type,
                    result = DialogResult.Declined,
                    dialogExtraData = OrderEditByUserDialogExtraData.ForNegativeTapped(
                        notificationUniqueId = result.notificationUniqueId,
                        orderUUID = result.orderUUID,
                        elementTappedType = OrderEditByUserDialogExtraData.NegativeTappedType.DISMISS
                    )
                )
            }

            is OrderEditReminderDialogFragment.Companion.SelectionResult.DismissAfterOrderCancel -> {
                DialogResultData(
                    type = type,
                    result = DialogResult.Declined,
                    dialogExtraData = OrderEditByUserDialogExtraData.ForNegativeTapped(
                        notificationUniqueId = result.notificationUniqueId,
                        orderUUID = result.orderUUID,
                        elementTappedType = OrderEditByUserDialogExtraData.NegativeTappedType.CANCEL_ORDER
                    )
                )
            }

            is OrderEditReminderDialogFragment.Companion.SelectionResult.Detached -> {
                // A detached dialog keeps only the notification id; no order UUID or tapped
                // element is reported.
                DialogResultData(
                    type = type,
                    result = DialogResult.Accepted,
                    dialogExtraData = DefaultPushDialogExtraData(result.notificationUniqueId)
                )
            }

            is OrderEditReminderDialogFragment.Companion.SelectionResult.ServerGenericError -> {
                // Server and order errors pass their errMsg as the analytic log, while the
                // retry-limit case below passes null.
                DialogResultData(
                    type = type,
                    result = DialogResult.Cancelled,
                    dialogExtraData = OrderEditByUserDialogExtraData.ForCancelled(
                        notificationUniqueId = result.notificationUniqueId,
                        orderUUID = result.orderUUID,
                        elementTappedType = OrderEditByUserDialogExtraData.CancelledType.SERVER_ERROR,
                        analyticLog = result.errMsg
                    )
                )
            }

            is OrderEditReminderDialogFragment.Companion.SelectionResult.OrderError -> {
                DialogResultData(
                    type = type,
                    result = DialogResult.Cancelled,
                    dialogExtraData = OrderEditByUserDialogExtraData.ForCancelled(
                        notificationUniqueId = result.notificationUniqueId,
                        orderUUID = result.orderUUID,
                        elementTappedType = OrderEditByUserDialogExtraData.CancelledType.ORDER_ERROR,
                        analyticLog = result.errMsg
                    )
                )
            }

            is OrderEditReminderDialogFragment.Companion.SelectionResult.ExceededMaxFailureRetryError -> {
                DialogResultData(
                    type = type,
                    result = DialogResult.Cancelled,
                    dialogExtraData = OrderEditByUserDialogExtraData.ForCancelled(
                        notificationUniqueId = result.notificationUniqueId,
                        orderUUID = result.orderUUID,
                        elementTappedType = OrderEditByUserDialogExtraData.CancelledType.EXCEEDED_MAX_FAILURE_RETRY_ERROR,
                        analyticLog = null
                    )
                )
            }

            else -> null
        }
    }

    /**
     * Reads the penalty dialog's SelectedOption under DIALOG_RESULT, with the same API 33 split,
     * and always reports NOTIFICATION_PENALTY_CHANGED. GotIt and ViewOrder give TimedOut with
     * positive-tapped data, and GoToLink gives Declined with negative-tapped data. A missing value
     * or any other option gives null.
     */
    private fun buildPenaltyResult(bundle: Bundle): DialogResultData? {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "DIALOG_RESULT",
                PenalizedDialogFragment.Companion.SelectedOption::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(
                "DIALOG_RESULT"
            ) as? PenalizedDialogFragment.Companion.SelectedOption
        } ?: return null
        val type = NOTIFICATION_PENALTY_CHANGED
        return when (result) {
            is PenalizedDialogFragment.Companion.SelectedOption.GotIt -> {
                DialogResultData(

                    type = type,
                    result = DialogResult.TimedOut,
                    dialogExtraData = CancellationPenaltyDialogExtraData.ForPositiveTapped(
                        notificationUniqueId = result.notificationUniqueId,
                        penalizedStatus = result.penalizedStatus,
                        elementTappedType = CancellationPenaltyDialogExtraData.PositiveTappedType.GOT_IT
                    )
                )
            }

            is PenalizedDialogFragment.Companion.SelectedOption.GoToLink -> {
                // Only this choice carries a redirect link, taken from the option's link field;
                // every case forwards the option's penalizedStatus.
                DialogResultData(
                    type = type,
                    result = DialogResult.Declined,
                    dialogExtraData = CancellationPenaltyDialogExtraData.ForNegativeTapped(
                        notificationUniqueId = result.notificationUniqueId,
                        penalizedStatus = result.penalizedStatus,
                        elementTappedType = CancellationPenaltyDialogExtraData.NegativeTappedType.LEARN_MORE,
                        redirectLink = result.link
                    )
                )
            }

            is PenalizedDialogFragment.Companion.SelectedOption.ViewOrder -> {
                DialogResultData(
                    type = type,
                    result = DialogResult.TimedOut,
                    dialogExtraData = CancellationPenaltyDialogExtraData.ForPositiveTapped(
                        notificationUniqueId = result.notificationUniqueId,
                        penalizedStatus = result.penalizedStatus,
                        elementTappedType = CancellationPenaltyDialogExtraData.PositiveTappedType.VIEW_ONGOING_ORDER
                    )
                )
            }

            else -> null
        }
    }
}
