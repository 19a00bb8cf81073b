/*
 * Collects the view model's navigation events, routing each to handleNavigationEvent while the
 * flow stays active.
 */
package com.garterio.app_common.dialog.order

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OrderEditReminderDialogFragment.collectNavigationEvents() {
    viewModelOf(this).navigationEventsFlow.collectLatest { event ->
        handleNavigationEvent(event = event)
    }
}
