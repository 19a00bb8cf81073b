/*
 * Handles a photo taken during registration, choosing one of two paths from the view model's KYC
 * live tracking flag. With the flag on, the image is compressed and rotated on the IO dispatcher
 * and sent as a live KYC image event. With it off, the view model processes the image and the
 * result is posted as a base64 data URI in an Event. The processing state is raised for the whole
 * run and lowered in finally, and failures post a one-off error event.
 */
package com.garterio.driver.login.registration

import android.net.Uri
import app.driver.OneOffEmptyEvent
import com.garterio.app_common.tracking.sensor.DriverRegistrationEvents
import com.garterio.lib_common.utils.createBase64DataUri
import app.driver.getMimeType
import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File
import app.driver.Event

internal class RegistrationWebBrowserViewModelProcessTakenPhoto(
    private val photoUri: Uri,
    private val viewModel: RegistrationWebBrowserViewModel
) {

    suspend operator fun invoke() {
        val path = photoUri.path
        // A URI with no path skips everything, so the processing state is never touched.
        if (path != null) {
            val originalImageFile = File(path)
            var processedImageFile: File? = null
            // Raised before any work so observers can show progress while compression or encoding
            // runs.
            RegistrationWebBrowserViewModel.getProcessingState(viewModel).value = true

            try {
                val isKycLiveEnabled = viewModel.isKYCLiveTrackingEnabled()
                if (isKycLiveEnabled) {
                    val imageCompressor: ImageCompressor = viewModel.getImageCompressor()
                    val fileCompressionResult = imageCompressor.compressAndRotateBitmapFile(
                        originalImageFile,
                        RegistrationWebBrowserViewModel.getDispatcherProvider(viewModel).io,
                        RegistrationWebBrowserViewModel.getBitmapRotationInfo(viewModel)
                    )
                    // A null compression result counts as a failure: it is logged and reported as
                    // an error event, and nothing is sent.
                    if (fileCompressionResult == null) {
                        RegistrationWebBrowserViewModel.getLogger(viewModel).e("processTakenPhoto: imageFile is null")
                        RegistrationWebBrowserViewModel.getErrorState(viewModel).value = OneOffEmptyEvent()
                    } else {
                        processedImageFile = fileCompressionResult
                        viewModel.sendKycImageEvent(fileCompressionResult, DriverRegistrationEvents.Method.LIVE)
                    }
                } else {
                    val imageFile = RegistrationWebBrowserViewModel.dispatchProcessImage(viewModel, originalImageFile)
                    // A null result ends the run quietly, with no upload result and no error
                    // event.
                    if (imageFile != null) {
                        processedImageFile = imageFile
                        RegistrationWebBrowserViewModel.getImageUploadResult(viewModel).value = Event(
                            createBase64DataUri(
                                RegistrationWebBrowserViewModel.COMPRESS_FORMAT.getMimeType(),
                                imageFile,
                                RegistrationWebBrowserViewModel.getDispatcherProvider(viewModel).io
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                RegistrationWebBrowserViewModel.getLogger(viewModel).e(e, "processTakenPhoto: fail")
                RegistrationWebBrowserViewModel.getErrorState(viewModel).value = OneOffEmptyEvent()
            } finally {
                // Both the original and the processed image are removed whatever the outcome.
                originalImageFile.delete()
                // Stays null unless processing produced a file, so only a real output is deleted.
                processedImageFile?.delete()
                // Cleared in finally so the progress state cannot stay stuck after an exception.
                RegistrationWebBrowserViewModel.getProcessingState(viewModel).value = false
            }
        }
    }

}
