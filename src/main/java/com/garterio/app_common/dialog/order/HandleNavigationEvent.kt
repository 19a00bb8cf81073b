/*
 * Maps navigation events onto this dialog's child pages: PopPage pops the current child fragment,
 * and Switch navigates to the event's page.
 */
package com.garterio.app_common.dialog.order

internal fun OrderEditReminderDialogFragment.handleNavigationEvent(
    event: OrderEditReminderViewModel.NavigationEvent,
) {
    when (event) {
        OrderEditReminderViewModel.NavigationEvent.PopPage -> {
            popChildFragmentOf(this)
        }

        is OrderEditReminderViewModel.NavigationEvent.Switch -> {
            navigateToPageOf(this, event.page)
        }
    }
}
