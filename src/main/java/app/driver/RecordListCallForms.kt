package app.driver

// Call forms the record list (OrderRecordAdapter) uses on the common config.

/** The scheduled-order threshold in seconds (setScheduledOrderThreshold): an order due later is upcoming. */
fun CommonConfigStore.getUpcomingThreshold(): Int = immediateThreshold.toInt()

/** Cancelled orders show their infraction-appeal badge while the appeal flag is on. */
fun CommonConfigStore.isInfractionBadgeEnabled(): Boolean = isAppealEnabled()
