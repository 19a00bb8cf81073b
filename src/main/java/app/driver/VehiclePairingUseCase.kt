/*
 * Acknowledges a vehicle pairing by consuming the fleet notification for the pairing code, then
 * acknowledging the vehicle id, both on the injected coroutine context. Errors are only logged,
 * never rethrown.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class VehiclePairingUseCase @Inject constructor(
    private val pairingService: PairingApi,
    private val vehicleService: ConsumeDriverFleetNotificationUseCase,
    private val logger: DriverLogger,
    private val dispatchers: CoroutineContextProvider
) : AcknowledgeVehiclePairingOperationUseCase {

    suspend fun acknowledgePairing(input: VehiclePairingInput) {
        runCatching {
            withContext(dispatchers.coroutineContext) {
                vehicleService.consumeNotification(input.pairingCode)
                // If consumeNotification throws, the acknowledgement is never sent; a thrown
                // exception goes to the outer log, a failed Result to this one.
                pairingService.acknowledgeVehicle(input.vehicleId).onFailure {
                    logger.warn(it, "acknowledgeVehiclePairingOperation request failed")
                }
            }
        }.onFailure {
            logger.warn(it, "acknowledgeVehiclePairingOperation request error")
        }
    }

    data class VehiclePairingInput(
        val vehicleId: String,
        val pairingCode: String
    ) {
        override fun toString(): String = "OOOo(OOOo=$vehicleId, OOO0=$pairingCode)"
    }
}
