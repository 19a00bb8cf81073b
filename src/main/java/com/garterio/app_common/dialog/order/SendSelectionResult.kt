/*
 * Converts a reminder event into a SelectionResult, publishes it as a fragment result keyed by
 * this fragment's tag, and then closes the dialog. Every mapped result gets its notificationId and
 * orderId from the same two lookups, and some also carry the event's message. The dialog is
 * dismissed after every event, including events that map to no result.
 */
package com.garterio.app_common.dialog.order

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.garterio.app_common.dialog.order.OrderEditReminderDialogFragment.Companion.SelectionResult

internal fun OrderEditReminderDialogFragment.sendSelectionResult(
    event: OrderEditReminderViewModel.ReminderEvent,
) {
    // Any event type not listed below falls to else and yields null, so no fragment result is sent
    // for it.
    val result: SelectionResult? = when (event) {
        // A cleared reminder maps to DismissAfterOrderCancel, which is a separate result type from
        // the plain Dismiss below.
        OrderEditReminderViewModel.ReminderEvent.ClearReminderEvent -> {
            SelectionResult.DismissAfterOrderCancel(
                notificationId = notificationIdFrom(this),
                orderId = notificationIdOf(this),
            )
        }

        OrderEditReminderViewModel.ReminderEvent.DismissReminderEvent -> {
            SelectionResult.Dismiss(
                notificationId = notificationIdFrom(this),
                orderId = notificationIdOf(this),
            )
        }

        // editTags is always null on this path.
        OrderEditReminderViewModel.ReminderEvent.ViewOrderEvent -> {
            SelectionResult.ViewOrder(
                notificationId = notificationIdFrom(this),
                orderId = notificationIdOf(this),
                editTags = null,
            )
        }

        is OrderEditReminderViewModel.ReminderEvent.AcceptUpdate -> {
            SelectionResult.AcceptOrderEdit(
                notificationId = notificationIdFrom(this),
                orderId = notificationIdOf(this),
                message = event.message,
            )
        }

        // A successful cancel is sent as a plain Dismiss, the same result DismissReminderEvent
        // produces, so a listener cannot tell the two apart.
        OrderEditReminderViewModel.ReminderEvent.CancelOrderSuccessEvent -> {
            SelectionResult.Dismiss(
                notificationId = notificationIdFrom(this),
                orderId = notificationIdOf(this),
            )
        }

        is OrderEditReminderViewModel.ReminderEvent.OrderError -> {
            SelectionResult.OrderError(
                notificationId = notificationIdFrom(this),
                orderId = notificationIdOf(this),
                message = event.message,
            )
        }

        OrderEditReminderViewModel.ReminderEvent.MaxRetriesReachedEvent -> {
            SelectionResult.ExceededMaxFailureRetryError(
                notificationId = notificationIdFrom(this),
                orderId = notificationIdOf(this),
            )
        }

        is OrderEditReminderViewModel.ReminderEvent.ServerGenericError -> {
            SelectionResult.ServerGenericError(
                notificationId = notificationIdFrom(this),
                orderId = notificationIdOf(this),
                message = event.message,
            )
        }

        else -> null
    }
    // To receive the result, a listener must register under this fragment's tag and read the
    // SelectionResult under the RESULT_SELECTION key.
    result?.let {
        setFragmentResult(
            tag.orEmpty(),
            bundleOf(
                "RESULT_SELECTION" to it,
            ),
        )
    }
    // The dialog is dismissed even when no result was sent. Allowing state loss lets this run
    // after the host has saved its state without throwing.
    dismissAllowingStateLoss()
}
