package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "fleet_assign_vehicle" push (PushAction.PUSH_FLEET_MANAGER_ASSIGN_VEHICLE): the fleet
 * manager assigned a vehicle; same payload as [FleetUnassignVehicle], a dialog and the operation.
 */
@Serializable
@SerialName("fleet_assign_vehicle")
data class FleetAssignVehicle(
    val dialog: FleetUnassignVehicle.Dialog = FleetUnassignVehicle.Dialog(),
    @SerialName("operation_uuid")
    val operationUuid: String = "",
    @SerialName("operated_at")
    val operatedAt: String = "",
) : PushObject.PushData()
