/*
 * Applies pick-up events to a group or individual pick-up stop. Each updating event passes its new
 * value to resolvePickUpStatus, together with the stop's stored values for the other two inputs:
 * call time, arrival time and proof status. An event therefore sees earlier events only through
 * the stop it is given, so the returned stop has to be passed in with the next event or earlier
 * updates are lost. The reducer reads only the stop and the event it is given.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import javax.inject.Inject

class PickUpProofReducer @Inject constructor(
    private val pickUpMapper: ProofStatusMapper,
    private val proofStatusMapper: StopProofStatusMapper
) {

    fun applyEvent(
        item: OrderStop,
        internalState: InternalState
    ): OrderStop {
        // Each event updates only its own field and then recomputes stopStatus from the merged
        // values; PermissionGranted and NoPlaceState leave the stop unchanged.
        return when (internalState) {
            PermissionGranted -> {
                // no change
                item
            }

            is InternalCallUserSuccess -> {
                // The updating branches cast to AbstractStop, so giving one of these events a
                // DropOffStop throws ClassCastException.
                internalState.applyPickUpTime(item as BundleOrder.AbstractStop)
            }

            is StartLoadingSuccess -> {
                internalState.applyPickUpArrival(item as BundleOrder.AbstractStop)
            }

            is PickUpProofSuccess -> {
                internalState.applyPickUpProof(item as BundleOrder.AbstractStop)
            }

            NoPlaceState -> {
                // no change
                item
            }
        }
    }

    private fun InternalCallUserSuccess.applyPickUpTime(
        item: BundleOrder.AbstractStop
    ): OrderStop {
        val stopStatus = proofStatusMapper.resolvePickUpStatus(
            calledUserAt = calledUserAt,
            arrivedAt = item.arrivedAt,
            status = item.proof.proofStatus.value
        )

        // copy is called on each concrete subtype, so both branches set the same fields and must
        // change together.
        return when(item) {
            is BundleOrder.AbstractStop.GroupStop -> {
                item.copy(
                    stopStatus = stopStatus,
                    calledUserAt = calledUserAt,
                )
            }
            is BundleOrder.AbstractStop.IndividualStop -> {
                item.copy(
                    stopStatus = stopStatus,
                    calledUserAt = calledUserAt,
                )
            }
        }
    }

    private fun StartLoadingSuccess.applyPickUpArrival(
        item: BundleOrder.AbstractStop
    ): OrderStop {
        // Pairs the stored calledUserAt with the new arrival time, so a call recorded earlier
        // still counts toward the status.
        val stopStatus = proofStatusMapper.resolvePickUpStatus(
            calledUserAt = item.calledUserAt,
            arrivedAt = arrivedAt,
            status = item.proof.proofStatus.value
        )

        return when(item) {
            is BundleOrder.AbstractStop.GroupStop -> {
                item.copy(
                    arrivedAt = arrivedAt,
                    stopStatus = stopStatus,
                )
            }
            is BundleOrder.AbstractStop.IndividualStop -> {
                item.copy(
                    arrivedAt = arrivedAt,
                    stopStatus = stopStatus,
                )
            }
        }
    }

    private fun PickUpProofSuccess.applyPickUpProof(
        item: BundleOrder.AbstractStop
    ): OrderStop {
        // The mapped status goes into the new proof, while resolvePickUpStatus receives the raw
        // status from the proof.
        val proofStatus = pickUpMapper.toPickUpProofStatus(proof.status)
        val submittedAt = proof.submittedAt

        val stopStatus = proofStatusMapper.resolvePickUpStatus(
            calledUserAt = item.calledUserAt,
            arrivedAt = item.arrivedAt,
            status = proof.status
        )

        // A fresh ProofOfPickup replaces the old proof entirely and keeps only the mapped status
        // and the submission time.
        val proofOfPickup = BundleOrder.AbstractStop.ProofOfPickup(
            proofStatus = proofStatus,
            submittedAt = submittedAt,
        )

        return when(item) {
            is BundleOrder.AbstractStop.GroupStop -> {
                item.copy(
                    proof = proofOfPickup,
                    stopStatus = stopStatus,
                )
            }
            is BundleOrder.AbstractStop.IndividualStop -> {
                item.copy(
                    proof = proofOfPickup,
                    stopStatus = stopStatus,
                )
            }
        }
    }
}
