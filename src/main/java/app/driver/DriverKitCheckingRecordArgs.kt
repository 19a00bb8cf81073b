/*
 * Carries one checking record's id, response status, photo, submission method and bounds.
 */
package app.driver

import com.garterio.global.driver.domain.order.ResponseStatus

data class DriverKitCheckingRecordArgs(
    val checkingRecordId: Int,
    val responseStatus: ResponseStatus,
    val photo: String,
    val submissionMethod: String,
    val bounds: String,
)
