/*
 * Server reply saying whether a driver kit check must run and how its recognition step behaves.
 */
package app.driver

data class DriverKitCheckTriggerDataResponse(
    val isCheckRequired: Boolean,
    val recognition: RecognitionInfoResponse
) {
    data class RecognitionInfoResponse(
        val flag: Int,
        val sampleUiType: Int,
        val remindWaitMilliseconds: Long?,
        val isNeedLicencePlate: Int
    )
}
