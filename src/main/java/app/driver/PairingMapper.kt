package app.driver

object PairingMapper {
    /**
     * Missing operation or dialog fields become empty strings, and a Dialog is always built even
     * without a dialog.
     */
    fun toPairingState(response: LatestVehiclePairing): LatestVehiclePairingData =
        LatestVehiclePairingData(
            isRequiredToShow = response.isRequiredToShow,
            operationUUID = response.lastOperation?.operationUUID.orEmpty(),
            dialog =
                Dialog(
                    title = response.dialog?.title.orEmpty(),
                    body = response.dialog?.body.orEmpty(),
                ),
        )
}
