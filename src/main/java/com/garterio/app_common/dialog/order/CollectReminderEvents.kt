/*
 * Collects the view model's reminder events, turning each into a fragment result through
 * sendSelectionResult.
 */
package com.garterio.app_common.dialog.order

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OrderEditReminderDialogFragment.collectReminderEvents() {
    viewModelOf(this).reminderEventsFlow.collectLatest { event ->
        sendSelectionResult(
            event = event,
        )
    }
}
