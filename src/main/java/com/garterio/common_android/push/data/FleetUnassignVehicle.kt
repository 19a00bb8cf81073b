/*
 * Decodes the "fleet_unassign_vehicle" push payload, which carries a dialog plus an operation uuid
 * and timestamp string. Only dialog, operation_uuid and operated_at go to and from JSON; the
 * transient constructor values are passed up to PushObject.PushData and never appear in the
 * payload. Equality and hashing cover just the three serialized fields.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("fleet_unassign_vehicle")
class FleetUnassignVehicle(
    @Transient val uuid: String = "", @Transient val offline: Boolean = false, @Transient val inApp: Boolean = false,
    @Transient val taskId: String = "",
    @Transient val businessTraceId: String = "",
    @Transient val bizLine: String = "",
    val dialog: Dialog,
    @SerialName("operation_uuid")
    val operationUuid: String = "",
    @SerialName("operated_at")
    val operatedAt: String = "",
) : PushObject.PushData(uuid, offline, inApp, taskId, businessTraceId, bizLine) {
    @Serializable
    class Dialog(
        val title: String = "",
        val body: String = ""
    ) {
        /** The handlers read the dialog's body as its message. */
        val message: String get() = body

        override fun toString(): String {
            return "Dialog(OOoO=$title, OOO0=$body)"
        }

        /**
         * Combines title then body with the multiplier 31, matching the fields equals compares.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + body.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Dialog) return false

            if (title != other.title) return false
            if (body != other.body) return false

            return true
        }
    }

    override fun toString(): String {
        return "FleetUnassignVehicle(OOoO=$dialog, OOoo=$operationUuid, OOOO=$operatedAt)"
    }

    override fun hashCode(): Int {
        var result = dialog.hashCode()
        result = 31 * result + operationUuid.hashCode()
        // The transient values are left out, so instances differing only in uuid or taskId hash
        // and compare equal.
        result = 31 * result + operatedAt.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FleetUnassignVehicle) return false

        if (dialog != other.dialog) return false
        if (operationUuid != other.operationUuid) return false
        if (operatedAt != other.operatedAt) return false

        return true
    }
}
