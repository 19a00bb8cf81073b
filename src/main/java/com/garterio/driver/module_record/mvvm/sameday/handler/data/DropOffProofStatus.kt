/*
 * Drop-off proof states, each carrying the integer code that ProofStatus exposes, running from
 * PENDING 0 to FAILED 3.
 */
package com.garterio.driver.module_record.mvvm.sameday.handler.data

import app.driver.ProofStatus

enum class DropOffProofStatus(override val value: Int) : ProofStatus {
    PENDING(0), POD_STATUS_SIGNED(1), POD_STATUS_DELIVERED(2), POD_STATUS_FAILED(3)
}
