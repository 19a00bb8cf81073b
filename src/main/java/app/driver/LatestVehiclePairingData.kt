/*
 * Pairing state: whether a dialog must be shown, its operation UUID and the dialog content.
 */
package app.driver

data class LatestVehiclePairingData(
    val isRequiredToShow: Boolean,
    val operationUUID: String,
    val dialog: Dialog,
)
