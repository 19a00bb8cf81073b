package app.driver

import java.time.ZonedDateTime

/** [Long.toZonedDateTime] in the call form BalanceRecordAdapter uses: epoch milliseconds in the device's zone. */
fun toZonedDateTime(millis: Long): ZonedDateTime? = millis.toZonedDateTime()
