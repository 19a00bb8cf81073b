/*
 * Routes each driver API call to one collaborator that builds an action, then returns the Outcome
 * of resultHandler.handleAction for that action. The three stop-scoped calls first read the
 * current order and state from sessionSource. Any missing piece yields Decision.Retried, and a
 * stopId other than the current stop's remarks yields Decision.Skipped, so the collaborator runs
 * only for the current stop.
 */
package app.driver

import javax.inject.Inject

class DriverApiImpl @Inject constructor(
    private val sessionSource: DriverDataSource,
    private val proofBuilder: ProofStatusResolver,
    private val submitter: PickUpProofFetcher,
    private val confirmer: StopArrivalReporter,
    private val uploader: PickUpProofHandler,
    private val pendingProvider: TripPlaceHolder,
    private val resultHandler: StopEventHandler,
) : DriverApi {

    /**
     * Skips the session checks and hands stopId straight to proofBuilder.
     */
    override suspend fun fetchOrder(stopId: String): Outcome {
        val action = proofBuilder.resolve(stopId)
        return resultHandler.handleAction(action)
    }

    override suspend fun fetchOrderStatus(stopId: String): Outcome {
        // The null guards run before the stopId comparison, so a missing order returns Retried
        // even for a wrong stop; stopId "A" against remarks "B" returns Skipped with no
        // collaborator call.
        val currentOrder = sessionSource.getCurrentOrder() ?: return Decision.Retried
        val stop = currentOrder.first ?: return Decision.Retried
        val order = sessionSource.getCurrentState() ?: return Decision.Retried
        if (stopId != stop.remarks) return Decision.Skipped
        // Passes the stop's remarks as the stop id and the state's uuid as the order id.
        val action = submitter.fetchAndMapProof(stop.remarks, order.uuid)
        return resultHandler.handleAction(action)
    }

    override suspend fun updateOrder(
        stopId: String,
        report: PhotoUploadReport,
    ): Outcome {
        val currentOrder = sessionSource.getCurrentOrder() ?: return Decision.Retried
        val stop = currentOrder.first ?: return Decision.Retried
        val order = sessionSource.getCurrentState() ?: return Decision.Retried
        if (stopId != stop.remarks) return Decision.Skipped
        // The report is forwarded unchanged alongside the same remarks and uuid.
        val action = uploader.uploadProof(stop.remarks, order.uuid, report)
        return resultHandler.handleAction(action)
    }

    override suspend fun cancelOrder(stopId: String): Outcome {
        val currentOrder = sessionSource.getCurrentOrder() ?: return Decision.Retried
        val stop = currentOrder.first ?: return Decision.Retried
        val order = sessionSource.getCurrentState() ?: return Decision.Retried
        if (stopId != stop.remarks) return Decision.Skipped
        val action = confirmer.reportArrival(stop.remarks, order.uuid)
        return resultHandler.handleAction(action)
    }

    /**
     * Reads no session data and performs no stop check.
     */
    override suspend fun fetchProfile(): Outcome {
        val action = pendingProvider.getPlace()
        return resultHandler.handleAction(action)
    }
}
