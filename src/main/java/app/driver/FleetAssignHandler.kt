/*
 * Acknowledges a vehicle pairing when its fleet-assign dialog times out, is declined or is
 * cancelled. It passes the operation UUID and notification id from the dialog's extra data to
 * VehiclePairingUseCase.
 */
package app.driver

import javax.inject.Inject

import com.garterio.common_android.apppushnotificationhandling.impl.showdialog.FleetAssignExtraData

class FleetAssignHandler @Inject constructor(
    private val fleetAssignHandler: VehiclePairingUseCase
) : NotificationHandler {

    override suspend fun handle(
        result: DialogResultData
    ) {
        // Any other result sends nothing, and extra data of another type also ends the call.
        if (result.result == DialogResult.TimedOut || result.result == DialogResult.Declined || result.result == DialogResult.Cancelled) {
            val data = result.extraData as? FleetAssignExtraData ?: return
            val notificationUniqueId = data.notificationUniqueId
            val operationUUID = data.operationUUID
            fleetAssignHandler.acknowledgePairing(
                VehiclePairingUseCase.VehiclePairingInput(
                    operationUUID,
                    notificationUniqueId
                )
            )
        }
    }
}
