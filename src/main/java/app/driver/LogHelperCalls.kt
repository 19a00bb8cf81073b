package app.driver

/** [logEmptyOrderUuid] in the receiver form OrderEditReminderViewModel calls. */
fun DriverLogger.logEmptyOrderUuid(s1: String, s2: String) = logEmptyOrderUuid(this, s1, s2)
