package com.garterio.app_common.dialog.order

// The message of each reminder event that carries one, under the name SendSelectionResult reads.
internal val OrderEditReminderViewModel.ReminderEvent.AcceptUpdate.message: String get() = msg

internal val OrderEditReminderViewModel.ReminderEvent.OrderError.message: String get() = errMsg

internal val OrderEditReminderViewModel.ReminderEvent.ServerGenericError.message: String get() = errMsg
