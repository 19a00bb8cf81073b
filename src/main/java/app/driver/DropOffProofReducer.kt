/*
 * Folds a drop-off request into a stop and returns a copy with a new arrival time or proof, plus a
 * recomputed stopStatus. The UnloadingStarted and ProofSuccess branches cast the stop to
 * DropOffStop, so any other stop type throws ClassCastException.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import javax.inject.Inject
import app.driver.InternalStartUnLoadingSuccess as UnloadingStarted
import app.driver.InternalDropOffProofSuccess as ProofSuccess

class DropOffProofReducer @Inject constructor(
    private val proofStatusMapper: StopProofStatusMapper,
    private val dropOffMapper: ProofStatusMapper
) {

    fun mergeStop(
        item: OrderStop,
        request: DropOffRequest
    ): OrderStop {
        return when (request) {
            is UnloadingStarted -> {
                request.applyDropOffTime(item as BundleOrder.DropOffStop)
            }

            is ProofSuccess -> {
                request.applyDropOffProof(item as BundleOrder.DropOffStop)
            }

            ProofRequested -> {
                // no change
                item
            }
        }
    }

    private fun UnloadingStarted.applyDropOffTime(
        item: BundleOrder.DropOffStop
    ): OrderStop {
        // The status is recomputed from the new arrival time and the stop's current proof status
        // value; the stored proof itself is left untouched.
        val dropOffStatus2 = proofStatusMapper.resolveDropOffStatus(
            arrivedAt = arrivedAt,
            status = item.proof2.proofStatus.value
        )

        return item.copy(
            arrivedAt = arrivedAt,
            stopStatus = dropOffStatus2,
        )
    }

    private fun ProofSuccess.applyDropOffProof(
        item: BundleOrder.DropOffStop
    ): OrderStop {
        @Suppress("UnnecessaryVariable")
        val orderProof = proof

        val signedBy = orderProof.supplement?.signedBy
        val proofStatus = dropOffMapper.toDropOffProofStatus(orderProof.status)
        val submittedAt = orderProof.submittedAt

        // Pairs the stored arrival time with the raw status from the incoming proof, not with the
        // mapped proofStatus, so stopStatus reflects the new proof.
        val stopStatus2 = proofStatusMapper.resolveDropOffStatus(
            arrivedAt = item.arrivedAt,
            status = orderProof.status
        )

        return item.copy(
            proof = BundleOrder.DropOffStop.ProofOfDropOff(
                signedBy = signedBy,
                proofStatus = proofStatus,
                submittedAt = submittedAt
            ),
            stopStatus = stopStatus2
        )
    }
}
