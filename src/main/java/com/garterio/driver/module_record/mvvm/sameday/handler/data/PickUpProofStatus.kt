/*
 * Pick-up proof states with ProofStatus integer codes; no state uses 1, so PENDING 0 is followed
 * by 2.
 */
package com.garterio.driver.module_record.mvvm.sameday.handler.data

import app.driver.ProofStatus

enum class PickUpProofStatus(override val value: Int) : ProofStatus {
    PENDING(0), POP_STATUS_PICKED_UP(2), POP_STATUS_FAILED(3)
}
