/*
 * Collects the view model's dialog events with collectLatest, passing each to handleDialogEvent.
 */
package com.garterio.app_common.dialog.order

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OrderEditReminderDialogFragment.collectDialogEvents() {
    viewModelOf(this).dialogEventsFlow.collectLatest { event ->
        handleDialogEvent(event)
    }
}
