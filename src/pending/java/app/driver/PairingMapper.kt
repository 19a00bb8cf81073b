package app.driver

object PairingMapper {
    /**
     * Missing operation or dialog fields become empty strings, and a Dialog2 is always built even
     * without a dialog.
     */
    fun toPairingState(response: LatestVehiclePairing): LatestVehiclePairingData =
        LatestVehiclePairingData(
            isRequiredToShow = response.isRequiredToShow,
            lastOperationUuid = response.lastOperation?.operationUUID.orEmpty(),
            dialog =
                Dialog2(
                    title = response.dialog?.title.orEmpty(),
                    body = response.dialog?.body.orEmpty(),
                ),
        )
}
