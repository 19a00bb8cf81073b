package app.driver

import java.io.File

/**
 * What a [CameraController] reports to its screen: capture start and end, the saved photo, and
 * failures to take a photo or to start the camera.
 */
interface CameraCallback {
    fun onCaptureStarted()

    fun onPhotoTakenFailed(e: Throwable)

    fun onCameraInitFailed(e: Throwable)

    fun onImageSaved(file: File)

    fun onCaptureEnded()

    /** The bound camera has a flash unit. */
    fun onFlashAvailable() {}

    /** The bound camera has no flash unit; the flash mode was set to off. */
    fun onFlashUnavailable() {}
}
