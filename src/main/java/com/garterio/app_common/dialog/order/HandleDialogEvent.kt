/*
 * Turns the view model's dialog events into visible UI: either a cancel-order confirmation dialog
 * or a network error snackbar. A cancel-dialog tracking call is made first, whichever event
 * arrives.
 */
package com.garterio.app_common.dialog.order

import com.garterio.app_common.R
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.lib_common.dialog.GeneralDialogFragment

internal fun OrderEditReminderDialogFragment.handleDialogEvent(
    event: OrderEditReminderViewModel.DialogEvent,
) {
    // Runs for every event, including HideCancelOrderDialog, before the branch is chosen.
    viewModelOf(this).trackCancelDialogView()
    when (event) {
        // The confirmation is attached to the parent fragment manager rather than this dialog's
        // child manager, under a fixed tag.
        OrderEditReminderViewModel.DialogEvent.ShowCancelOrderDialog -> {
            GeneralDialogFragment.Builder()
                .setPositiveButton(
                    getString(R.string.order_edit_cancel_confirmation_button),
                )
                .setNegativeButton(
                    getString(R.string.order_edit_cancel_confirmation_dismiss_button_title),
                )
                .setIsShowCloseButton(false)
                .setTitle(getString(R.string.order_edit_cancel_confirmation_title))
                .setMessage(getString(R.string.order_edit_cancel_confirmation_message))
                .build()
                .show(
                    parentFragmentManager,
                    "TAG_CANCEL_ORDER_CONFIRMATION_DIALOG",
                )
        }

        // This branch shows a network error snackbar and does not touch the confirmation dialog
        // itself.
        OrderEditReminderViewModel.DialogEvent.HideCancelOrderDialog -> {
            // Skipped when the fragment has no activity. Otherwise the snackbar goes on the
            // activity's fragment manager, so it does not depend on this dialog staying open.
            activity?.let {
                CommonSnackBarDialogFragment.Builder()
                    .setError()
                    .setDescription(
                        getString(R.string.app_common_network_error_dialog_description),
                    )
                    .build()
                    .show(it.supportFragmentManager)
            }
        }
    }
}
