/*
 * Runs driver trip operations: two of them check a code against the current stop's remarks, then
 * pass a gateway result to RequestProcessor, which turns it into an UploadPhase. Both code-checked
 * methods read currentOrder and currentState from the session. A missing order, stop or state
 * yields UploadFault.Done. A mismatched code yields UploadFault.Uploading without calling any
 * gateway.
 */
package app.driver

import javax.inject.Inject

class DropOffUseCase @Inject constructor(
    private val session: DriverDataSource,
    private val unloadGateway: ArriveAtStopUseCase,
    private val proofGateway: DropOffProofUseCase,
    private val proofCollector: TripRouter,
    private val processor: RequestProcessor
) : DriverTripApi {

    override suspend fun fetchTripDetail(code: String): UploadPhase {
        return session.currentOrder?.let { (stop, _) ->
            stop?.let { targetStop ->
                session.currentState?.let { state ->
                    if (code == targetStop.remarks) {
                        // Passes the stop's remarks, which equal code here, together with the
                        // state's uuid.
                        val mark = unloadGateway.arriveAtStop(targetStop.remarks, state.uuid)
                        processor.process(mark)
                    } else {
                        UploadFault.Uploading
                    }
                } ?: UploadFault.Done
            } ?: UploadFault.Done
        } ?: UploadFault.Done
    }

    override suspend fun submitTrip(code: String, photo: PhotoUpload): UploadPhase {
        return session.currentOrder?.let { (stop, _) ->
            stop?.let { targetStop ->
                session.currentState?.let { state ->
                    if (code == targetStop.remarks) {
                        val outcome = proofGateway.submitProof(code, state.uuid, photo)
                        processor.process(outcome)
                    } else {
                        UploadFault.Uploading
                    }
                } ?: UploadFault.Done
            } ?: UploadFault.Done
        } ?: UploadFault.Done
    }

    override suspend fun fetchTrip(): UploadPhase {
        // Routes from the router go straight to the processor with no code or session check.
        val intent = proofCollector.routes
        return processor.process(intent)
    }
}
