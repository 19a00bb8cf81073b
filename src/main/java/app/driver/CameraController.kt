/*
 * Drives a CameraX session for one preview view: bindCamera blocks to get the process camera
 * provider, attaches a destroy observer, resolves the requested lens and builds the preview and
 * analysis use cases, then schedules refreshCamera, which rebinds everything with a new
 * ImageCapture. switchCamera and refreshCamera rebind the same way later and carry the current
 * flash mode across. takePhoto, setFlashMode and the orientation listener act on whatever use
 * cases the last bind created, so they have no effect before bindCamera has run. Results and
 * failures go back through the callback until the lifecycle is destroyed.
 */
package app.driver

import androidx.lifecycle.LifecycleOwner

import android.content.Context
import android.view.OrientationEventListener
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.driver.FileUtils.createImageFile
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garterio.lib_common.camera.CameraDirection
import com.garterio.lib_common.camera.CameraOrientation
import com.garterio.lib_common.camera.FlashLightState
import com.garterio.lib_common.tracking.appLogger
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * aspectRatio goes unchanged to the preview, analysis and capture builders; lifecycleOwner both
 * scopes the camera binding and receives the observer that tears it down.
 */
class CameraController(
    private val logger: Logger,
    private val context: Context,
    private val aspectRatio: Int,
    private val previewView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private var callback: CameraCallback?
) {

    /**
     * Replaced on every startCamera call, so it is null until the first bind and has no target
     * rotation until the next orientation reading.
     */
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var preview: Preview

    private var lifecycleObserver: LifecycleEventObserver? = null
    /**
     * Holds one of the companion's lens-facing values and starts at the back lens until bindCamera
     * resolves the requested direction.
     */
    private var selectedCamera = CAMERA_BACK

    /**
     * Changed only by the orientation listener, so it stays PORTRAIT while the listener is
     * disabled.
     */
    var orientation: CameraOrientation = CameraOrientation.PORTRAIT
        private set

    /**
     * Created on the first enable or disable call and forwards each reading in degrees, or as
     * ORIENTATION_UNKNOWN.
     */
    private val orientationListener: OrientationEventListener by lazy {
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(degrees: Int) {
                adjustPhotoOrientation(degrees)
            }
        }
    }

    init {
        // Built here but attached only in bindCamera; destroyCamera clears it so a later
        // bindCamera does not attach it again.
        lifecycleObserver = LifecycleEventObserver { _, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyCamera()
            }
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun bindCamera(direction: CameraDirection) {
        // Does nothing when the owner is already DESTROYED, so the observer is never attached to a
        // destroyed lifecycle.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
                ProcessCameraProvider.getInstance(context)
            // get() blocks the calling thread until the provider is ready and rethrows a failure
            // as ExecutionException, or InterruptedException if the wait is interrupted.
            cameraProvider = cameraProviderFuture.get()
            lifecycleObserver?.let(lifecycleOwner.lifecycle::addObserver)

            // Throws RuntimeException when the device reports neither lens, and that escapes this
            // method.
            selectedCamera = selectCamera(directionToInt(direction))

            preview = Preview.Builder()
                .setTargetAspectRatio(aspectRatio)
                .build()
                .also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }

            imageAnalysis = ImageAnalysis.Builder()
                .setTargetAspectRatio(aspectRatio)
                .build()

            // The future has already completed, so the listener is posted to the main thread and
            // the first binding runs there after preview and imageAnalysis exist.
            cameraProviderFuture.addListener(
                { refreshCamera() },
                ContextCompat.getMainExecutor(context)
            )
        }
    }

    private fun destroyCamera() {
        try {
            // Any Throwable here is only logged, so teardown always goes on to remove the
            // observer.
            cameraProvider.unbindAll()
        } catch (e: Throwable) {
            appLogger.debug("destroyCamera() IllegalStateException: ${e.message}")
        }
        lifecycleObserver?.let(lifecycleOwner.lifecycle::removeObserver)
        lifecycleObserver = null
        // With the callback gone, later capture and flash notifications become no-ops.
        callback = null
    }

    fun takePhoto() {
        // Before the first bind there is no capture use case, so the call returns without any
        // callback.
        val capture = imageCapture ?: return
        // Every path pairs onCaptureStarted with one onCaptureEnded: after onImageSaved, after
        // onError, or after a synchronous failure such as creating the file.
        try {
            callback?.onCaptureStarted()
            val photoFile = createImageFile("IMG_")
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
            capture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        callback?.onImageSaved(photoFile)
                        callback?.onCaptureEnded()
                    }

                    override fun onError(exception: ImageCaptureException) {
                        callback?.onPhotoTakenFailed(exception)
                        callback?.onCaptureEnded()
                    }
                }
            )
        } catch (e: Throwable) {
            callback?.onPhotoTakenFailed(e)
            callback?.onCaptureEnded()
        }
    }

    fun switchCamera() {
        // Values other than the two known lenses stay as they are. selectCamera then falls back
        // when the toggled lens is missing; with only a back camera, BACK toggles to FRONT and
        // comes back as BACK, so the rebind reopens the same lens.
        val toggled = when(selectedCamera) {
            CAMERA_BACK -> CAMERA_FRONT
            CAMERA_FRONT -> CAMERA_BACK
            else -> selectedCamera
        }
        selectedCamera = selectCamera(toggled)

        refreshCamera()
    }

    fun refreshCamera() {
        // The flash mode is read from the current capture use case before startCamera replaces it,
        // which keeps the flash choice across rebinds; with no capture yet it is off.
        startCamera(selectedCamera, getFlashMode())
    }

    fun setFlashMode(flashLightState: FlashLightState) {
        // Affects only the current capture use case; the next startCamera forces OFF if the bound
        // lens has no flash unit.
        imageCapture?.setFlashMode(flashModeToInt(flashLightState))
    }

    fun enableOrientationListener() {
        orientationListener.enable()
    }

    fun disableOrientationListener() {
        orientationListener.disable()
    }

    fun getDirection(): CameraDirection {
        // Any unknown lens value reports BACK.
        return when(selectedCamera) {
            CAMERA_FRONT -> CameraDirection.FRONT
            CAMERA_BACK -> CameraDirection.BACK
            else -> CameraDirection.BACK
        }
    }

    /**
     * Unlike destroyCamera, it keeps the observer and callback, so refreshCamera can bind again;
     * the catch also absorbs the error raised when bindCamera never assigned cameraProvider.
     */
    fun unbindCamera() {
        try {
            cameraProvider.unbindAll()
        } catch (e: Throwable) {
            appLogger.debug("unbindCamera() IllegalStateException: ${e.message}")
        }
    }

    private fun adjustPhotoOrientation(orientation: Int) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            appLogger.debug("adjustPhotoOrientation() fail ORIENTATION_UNKNOWN")
            return
        }
        // Device tilt maps to the opposite target rotation: 90 degrees falls in 45..134, gives
        // ROTATION_270 and sets LANDSCAPE; 0..44 and 315..359 give ROTATION_0.
        val rotation = when {
            orientation in 45..134 -> ROTATION_270
            orientation in 135..224 -> ROTATION_180
            orientation in 225..314 -> ROTATION_90
            else -> ROTATION_0
        }
        when(rotation) {
            ROTATION_0 -> {
                this.orientation = CameraOrientation.PORTRAIT
            }
            ROTATION_90 -> {
                this.orientation = CameraOrientation.LANDSCAPE
            }
            ROTATION_180 -> {
                this.orientation = CameraOrientation.PORTRAIT
            }
            ROTATION_270 -> {
                this.orientation = CameraOrientation.LANDSCAPE
            }
        }
        // Only analysis and capture follow the device; preview keeps the rotation it was built
        // with.
        imageAnalysis?.setTargetRotation(rotation)
        imageCapture?.setTargetRotation(rotation)
    }

    private fun getFlashMode(): Int = imageCapture?.getFlashMode() ?: FLASH_MODE_OFF

    /**
     * Each call builds a new ImageCapture but reuses the preview and analysis from bindCamera;
     * called before bindCamera, those are uninitialized, and the catch reports the failure through
     * onCameraInitFailed.
     */
    private fun startCamera(cameraIndex: Int, flashMode: Int) {
        try {
            // Unbind use cases before rebinding
            cameraProvider.unbindAll()

            // set camera selector and lens facing
            val cameraSelector: CameraSelector = CameraSelector.Builder()
                .requireLensFacing(cameraIndex)
                .build()

            // capture use case
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(aspectRatio)
                .build()

            // binding
            val camera = cameraProvider.bindToLifecycle(
                lifecycleOwner, cameraSelector, preview, imageAnalysis, imageCapture
            )

            logger.error("the selected camera : " + cameraIndex)
            // Flash is set after binding because only the bound camera's info tells whether a
            // flash unit exists.
            applyFlashMode(camera, flashMode)
        } catch (e: Throwable) {
            appLogger.error("startCamera() failed", e)
            callback?.onCameraInitFailed(e)
        }
    }

    /**
     * Falls back to the other lens when the requested one is missing and passes unknown values
     * through unchanged.
     */
    private fun selectCamera(cameraIndex: Int): Int {
        val hasBack: Boolean = hasBackCamera()
        val hasFront: Boolean = hasFrontCamera()
        // invalid camera
        if (!hasBack && !hasFront) {
            throw RuntimeException("Back and front camera are unavailable")
        }
        return when (cameraIndex) {
            CAMERA_BACK -> {
                if (hasBack) cameraIndex else CAMERA_FRONT
            }
            CAMERA_FRONT -> {
                if (hasFront) cameraIndex else CAMERA_BACK
            }
            else -> {
                cameraIndex
            }
        }
    }

    private fun flashModeToInt(flashLightState: FlashLightState): Int {
        return when (flashLightState) {
            FlashLightState.ON -> FLASH_MODE_ON
            FlashLightState.OFF -> FLASH_MODE_OFF
            FlashLightState.AUTO -> FLASH_MODE_AUTO
        }
    }

    private fun directionToInt(direction: CameraDirection): Int {
        return when (direction) {
            CameraDirection.FRONT -> CAMERA_FRONT
            CameraDirection.BACK -> CAMERA_BACK
        }
    }

    private fun hasBackCamera(): Boolean =
        cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)

    private fun hasFrontCamera(): Boolean =
        cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)

    private fun applyFlashMode(camera: Camera, flashMode: Int) {
        // With no flash unit the requested mode is dropped for OFF, so the mode read back at the
        // next rebind is OFF too.
        if (camera.cameraInfo.hasFlashUnit()) {
            imageCapture?.setFlashMode(flashMode)
            callback?.onFlashAvailable()
            logger.error("the selected camera has flash unit")
        } else {
            imageCapture?.setFlashMode(FLASH_MODE_OFF)
            callback?.onFlashUnavailable()
            logger.error("the selected camera does not have flash unit")
        }
    }

    companion object {
        // lens facing values
        private const val CAMERA_FRONT = 0
        private const val CAMERA_BACK = 1

        /**
         * Passed straight to ImageCapture.setFlashMode, so they must keep CameraX's flash mode
         * values.
         */
        private const val FLASH_MODE_AUTO = 0
        private const val FLASH_MODE_ON = 1
        private const val FLASH_MODE_OFF = 2

        /**
         * Passed to setCaptureMode on each new ImageCapture.
         */
        private const val CAPTURE_MODE_MINIMIZE_LATENCY = 1

        // target rotation values
        private const val ROTATION_0 = 0
        private const val ROTATION_90 = 1
        private const val ROTATION_180 = 2
        private const val ROTATION_270 = 3
    }
}
