/*
 * Picks the driver's current and next stop and logs the pair. findCurrentNextStop prefers the stop
 * matching orderId if that stop is active. Otherwise it falls back to the first active stop, or to
 * the pending stops whose proof is still PENDING. findPendingCurrentNext only takes the first two
 * stops with PENDING proof. A stop counts as active when its state is neither
 * TrackingState.Pending nor OrderListState.Idle.
 */
package app.driver

import com.garterio.driver.module_record.mvvm.sameday.handler.data.BundleOrder
import com.garterio.driver.module_record.mvvm.sameday.handler.data.DropOffProofStatus
import com.garterio.driver.module_record.mvvm.sameday.handler.data.PickUpProofStatus
import javax.inject.Inject

class CurrentNextStopFinder @Inject constructor(
    private val stopResolver: BundleOrderFilter,
    private val logger: DriverLogger,
) {
    /**
     * Only the first stop whose remarks equal orderId is tested; a null orderId matches a stop
     * with null remarks. If that stop is active, the next stop comes from
     * stopResolver.findPendingExcluding, or is null when pendingStops is empty.
     */
    fun findCurrentNextStop(
        orderId: String?,
        stops: List<OrderStop>,
        pendingStops: List<OrderStop>
    ): CurrentNextStop {
        // If the stop matching orderId is still active, it is the current stop
        return (
            stops.find { it.remarks == orderId }?.takeIf { it.isActiveStop() }?.let { executing ->
                CurrentNextStop(
                    executing,
                    when {
                        pendingStops.isNotEmpty() -> stopResolver.findPendingExcluding(executing.remarks, pendingStops)
                        else -> null
                    }
                )
            } ?: when {
                // With no pending stops, the current stop is the first active one, and a
                // DropOffStop also needs a non-PENDING drop-off status. The result is null if no
                // stop qualifies, and the next stop is always null here.
                pendingStops.isEmpty() ->
                    CurrentNextStop(
                        stops.find {
                            when(it) {
                                is BundleOrder.DropOffStop -> it.isActiveStop() && it.stopStatus2.status != DropOffProofStatus.PENDING
                                is BundleOrder.AbstractStop -> it.isActiveStop()
                            }
                        },
                        null
                    )

                else ->
                    pendingStops.filter {
                        when(it) {
                            is BundleOrder.AbstractStop -> it.proof.status ==PickUpProofStatus.PENDING
                            is BundleOrder.DropOffStop -> it.stopStatus2.status == DropOffProofStatus.PENDING
                        }
                    }.let {
                        // Example: with pendingStops [A, B, C] where only B and C have PENDING
                        // proof, the current stop is B and the next is C. If none has PENDING
                        // proof, the current stop is A and the next is null.
                        if (it.isEmpty()) CurrentNextStop(pendingStops.first(), null)
                        else CurrentNextStop(it.first(), it.getOrNull(1))
                    }
            }
        ).apply {
            logger.info("CurrentNextStopFinder", "findCurrentNextStop =>")
            logger.info("CurrentNextStopFinder", "Current Stop $currentStop")
            logger.info("CurrentNextStopFinder", "Next Stop $nextStop")
        }
    }

    /**
     * Example: one pending stop gives (that stop, null); none gives (null, null).
     */
    fun findPendingCurrentNext(
        stops: List<OrderStop>
    ): CurrentNextStop {
        val pending = stops.filter {
            when(it) {
                is BundleOrder.AbstractStop -> it.proof.status == PickUpProofStatus.PENDING
                is BundleOrder.DropOffStop -> it.stopStatus2.status == DropOffProofStatus.PENDING
            }
        }

        return CurrentNextStop(pending.firstOrNull(), pending.getOrNull(1)).apply {
            logger.info("CurrentNextStopFinder", "findCurrentPendingNextPendingStop =>")
            logger.info("CurrentNextStopFinder", "Current Stop $currentStop")
            logger.info("CurrentNextStopFinder", "Next Stop $nextStop")
        }
    }

    private fun OrderStop.isActiveStop(): Boolean {
        return this.state != TrackingState.Pending && this.state != OrderListState.Idle
    }

    companion object
}
