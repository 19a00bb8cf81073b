package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus

class ProofStatusKeyMapper {
    companion object {
        /**
         * Maps a pickup or drop-off proof status to a short key. Any status not listed here,
         * including ones added later, falls through to an empty string.
         */
        fun toStatusKey(status: ProofStatus): String {
            return when (status) {
                DropOffProofStatus.PENDING -> "pod_pending"
                DropOffProofStatus.POD_STATUS_SIGNED -> "pod_signed"
                DropOffProofStatus.POD_STATUS_DELIVERED -> "pod_delivered"
                DropOffProofStatus.POD_STATUS_FAILED -> "pod_failed"
                // Both enums have a PENDING entry, but they are distinct values, so pickup pending
                // gives "pop_pending", not "pod_pending".
                PickUpProofStatus.PENDING -> "pop_pending"
                PickUpProofStatus.POP_STATUS_PICKED_UP -> "pop_picked"
                PickUpProofStatus.POP_STATUS_FAILED -> "pop_failed"
                else -> ""
            }
        }
    }
}

/** [ProofStatusKeyMapper.toStatusKey] as the pooled order detail tracker calls it. */
fun ProofStatus.toStatusKey(): String = ProofStatusKeyMapper.toStatusKey(this)
