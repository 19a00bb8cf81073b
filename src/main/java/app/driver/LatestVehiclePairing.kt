/*
 * Pairing payload with a show flag and an optional last operation and dialog.
 */
package app.driver

data class LatestVehiclePairing(
    val isRequiredToShow: Boolean,
    val lastOperation: LastOperation?,
    val dialog: DialogRepo?,
)
