/*
 * Uploads the view model's captured image as AUTOMATIC, or logs and emits CameraFailure when no
 * image URI exists; run suspends, so it must be called from a coroutine.
 */
package com.garterio.driver.module_record.mvvm.driverbagcheck

internal class ImageTakenFromAiCamera(
    private val carPlateStr: String,
    private val viewModel: DriverKitCheckDetailViewModel,
) {
    suspend fun run() {
        // A blank plate sends an empty extra string rather than a car_plate object.
        val ext = if (carPlateStr.isNotEmpty()) """{"car_plate":$carPlateStr}""" else ""

        val uri = viewModel.getCapturedImageUri()
        if (uri != null) {
            viewModel.uploadImage(uri, "AUTOMATIC", ext)
        } else {
            viewModel.getLogger()
                .log("DriverKitCheckDetailViewModel", "Uri is not found with AI camera")

            viewModel.cameraCaptureEvents.tryEmit(DriverKitCheckDetailViewModel.CameraCapture.CameraFailure)
        }
    }
}
