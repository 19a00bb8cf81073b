/*
 * Binds CameraX preview, frame analysis and still capture to a lifecycle, reports camera states
 * through a callback, and saves photos to temporary files. start waits for the camera provider,
 * then bindCamera checks the lifecycle state, binds the use cases and registers a lifecycle
 * observer before reporting Success. The analysis and capture use cases are built once per helper
 * and rebound on every start, and an optional orientation listener keeps their target rotation in
 * step with the device. The bound camera, the last callback and the observer-removal hook are
 * shared state, so enableTorch and resendState only act after a successful start.
 */
package com.garterio.common_android.helper

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.CameraSelector
import app.driver.FileUtils
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.camera.core.Preview
import app.driver.TaskExecutor
import com.garterio.lib_common.tracking.appLogger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File

class CameraXHelper @AssistedInject constructor(
    @Assisted private val ratio: CameraRatio,
    @Assisted private val useOrientation: Boolean,
    @ApplicationContext
    @JvmField val context: Context,
    val config: TaskExecutor
) {
    private var stateCallback: CameraStateCallback? = null
    /**
     * The same instance is rebound on every start and is shared with captureSource and
     * adjustPhotoOrientation, so analyzers and rotation set on it carry across rebinds.
     */
    private val imageAnalysis =
        ImageAnalysis
            .Builder()
            .setTargetAspectRatio(ratio.ratio)
            .setBackpressureStrategy(0)
            .build()
    private val imageCapture =
        ImageCapture
            .Builder()
            .setCaptureMode(1)
            .setFlashMode(0)
            .setTargetAspectRatio(ratio.ratio)
            .build()
    /**
     * Wraps the shared imageAnalysis, so every Success state hands out this one object and
     * listeners receive frames from whichever binding is current.
     */
    private val captureSource: CaptureSource = CaptureSourceImpl(imageAnalysis)
    /**
     * When useOrientation is false this is null, and the analysis and capture rotation stays at
     * the builder default.
     */
    private val orientationListener: OrientationEventListener? =
        if (useOrientation) {
            object : OrientationEventListener(context) {
                override fun onOrientationChanged(orientation: Int) {
                    adjustPhotoOrientation(orientation)
                }
            }
        } else {
            null
        }

    /**
     * The value is passed unchanged to requireLensFacing when the camera is selected.
     */
    enum class LensOrientation(val orientation: Int) {
        FRONT(0),
        BACK(1)
    }

    /**
     * The listener is enabled at construction, before any start call; observeLifecycle enables it
     * again after each bind, and ON_DESTROY disables it.
     */
    init {
        orientationListener?.enable()
    }

    /**
     * Maps device orientation in degrees to a Surface rotation: 90 falls in 45..134 and gives
     * ROTATION_270, 300 gives ROTATION_90, and 10 or 350 fall to else and give ROTATION_0. The
     * preview keeps its fixed ROTATION_0.
     */
    private fun adjustPhotoOrientation(orientation: Int) {
        // An unknown orientation leaves the last rotation in place.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            appLogger.log("adjustPhotoOrientation() fail ORIENTATION_UNKNOWN")
            return
        }
        val rotation =
            when (orientation) {
                in 45..134 -> Surface.ROTATION_270
                in 135..224 -> Surface.ROTATION_180
                in 225..314 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }
        imageAnalysis.targetRotation = rotation
        imageCapture.targetRotation = rotation
    }

    fun start(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        lensOrientation: LensOrientation,
        stateCallback: CameraStateCallback
    ) {
        // Binding runs on the main executor once the provider future completes; any exception,
        // including from get(), is delivered as CameraState.Error instead of being thrown.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            {
                runCatching {
                    bindCamera(
                        previewView = previewView,
                        lifecycleOwner = lifecycleOwner,
                        cameraProvider = cameraProviderFuture.get(),
                        lensOrientation = lensOrientation,
                        stateCallback = stateCallback
                    )
                }.onFailure { e -> stateCallback.onStateChanged(CameraState.Error(e)) }
            },
            ContextCompat.getMainExecutor(context)
        )
    }

    private fun bindCamera(
        previewView: PreviewView,
        lifecycleOwner: LifecycleOwner,
        cameraProvider: ProcessCameraProvider,
        lensOrientation: LensOrientation,
        stateCallback: CameraStateCallback
    ) {
        // Binding happens only when the owner is at least STARTED; otherwise an Error carrying
        // CameraInitException is reported, nothing is bound, and the stored callback is left
        // unchanged.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            bindUseCases(previewView, lensOrientation, cameraProvider, lifecycleOwner)
            observeLifecycle(lifecycleOwner, cameraProvider, stateCallback)
            // Stored only after a successful bind, so resendState does nothing until then.
            this.stateCallback = stateCallback
            stateCallback.onStateChanged(CameraState.Success(captureSource))
        } else {
            stateCallback.onStateChanged(
                CameraState.Error(
                    CameraInitException(
                        "Camera is not started due to lifecycle"
                    )
                )
            )
        }
    }

    private fun bindUseCases(
        previewView: PreviewView,
        lensOrientation: LensOrientation,
        cameraProvider: ProcessCameraProvider,
        lifecycleOwner: LifecycleOwner
    ) {
        val preview =
            Preview
                .Builder()
                .setTargetAspectRatio(ratio.ratio)
                .setTargetRotation(Surface.ROTATION_0)
                .build()
        val cameraSelector =
            CameraSelector
                .Builder()
                .requireLensFacing(lensOrientation.orientation)
                .build()
        // Clears every use case bound to the process-wide provider, so a repeated start replaces
        // the earlier binding instead of adding to it.
        cameraProvider.unbindAll()
        camera =
            cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis,
                imageCapture
            )
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }

    private fun observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        cameraProvider: ProcessCameraProvider,
        stateCallback: CameraStateCallback
    ) {
        // Starts at ON_START because binding needs a STARTED owner. When it is added, a new
        // observer is first brought up to the current state, so the ON_START it gets then sends no
        // second Success.
        var previousState: Lifecycle.Event = Lifecycle.Event.ON_START
        val lifecycleObserver =
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> {
                        previousState = Lifecycle.Event.ON_STOP
                        // Stop reports idle rather than an error; Success is sent again only on
                        // the next ON_START that follows this ON_STOP.
                        stateCallback.onStateIdle()
                        return@LifecycleEventObserver
                    }
                    Lifecycle.Event.ON_START -> {
                        if (previousState == Lifecycle.Event.ON_STOP) {
                            previousState = Lifecycle.Event.ON_START
                            stateCallback.onStateChanged(CameraState.Success(captureSource))
                            return@LifecycleEventObserver
                        }
                    }
                    // Drops the camera, so enableTorch turns into a no-op, and stops orientation
                    // updates.
                    Lifecycle.Event.ON_DESTROY -> {
                        cameraProvider.unbindAll()
                        camera = null
                        orientationListener?.disable()
                        return@LifecycleEventObserver
                    }
                    else -> {}
                }
            }
        // Removes the observer registered by a previous start, so repeated starts leave only one
        // observer on the owner.
        removeLifecycleObserver?.invoke()
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        removeLifecycleObserver = { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
        orientationListener?.enable()
    }

    private var removeLifecycleObserver: (() -> Unit)? = null

    private var camera: Camera? = null

    /**
     * Does nothing before a bind or after ON_DESTROY because of the safe calls.
     */
    fun enableTorch(enable: Boolean) {
        camera?.cameraControl?.enableTorch(enable)
    }

    fun resendState() {
        stateCallback?.onStateChanged(CameraState.Success(captureSource))
    }

    /**
     * Only clears the analyzer; the camera stays bound, and preview and capture keep working.
     */
    fun shutdown() {
        captureSource.stop()
    }

    /**
     * The callback runs on the main executor with the temporary file on success, or with null when
     * capture fails or when creating the file or starting the capture throws.
     */
    fun takePhoto(callback: (File?) -> Unit) {
        runCatching {
            val temporaryFile = FileUtils.createTempFile("camerax_")
            val saveOption =
                ImageCapture
                    .OutputFileOptions
                    .Builder(temporaryFile)
                    .build()
            imageCapture.takePicture(
                saveOption,
                ContextCompat.getMainExecutor(context),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        callback(temporaryFile)
                    }

                    override fun onError(exception: ImageCaptureException) {
                        callback(null)
                    }
                }
            )
        }.onFailure { callback(null) }
    }

    /**
     * Success carries the shared captureSource; Error carries the failure from start or from the
     * lifecycle check.
     */
    sealed class CameraState {
        class Success(
            val captureSource: CaptureSource
        ) : CameraState()

        class Error(
            val throwable: Throwable
        ) : CameraState()
    }

    class CameraInitException(message: String) : Exception(message)

    interface CaptureSource {
        fun addListener(action: (ImageProxy) -> Unit)

        fun stop()
    }

    interface CameraStateCallback {
        fun onStateChanged(state: CameraState)

        fun onStateIdle()
    }

    /**
     * ImageAnalysis holds a single analyzer, so each addListener replaces the previous one; frames
     * arrive on config.getExecutor() and are passed on unclosed, so the action is responsible for
     * closing each ImageProxy.
     */
    inner class CaptureSourceImpl(private val imageAnalysis: ImageAnalysis) :
        CaptureSource {
        override fun addListener(action: (ImageProxy) -> Unit) {
            imageAnalysis.setAnalyzer(config.getExecutor()) { frame -> action(frame) }
        }

        override fun stop() {
            imageAnalysis.clearAnalyzer()
        }
    }

    @AssistedFactory
    interface CameraXHelperFactory {
        fun create(
            ratio: CameraRatio,
            useOrientation: Boolean
        ): CameraXHelper

        /** [create] for the callers that leave out useOrientation: it defaults to true, as in CameraXHelperDefaults. */
        fun createWithDefaults(ratio: CameraRatio, useOrientation: Boolean = true): CameraXHelper =
            create(ratio, useOrientation)
    }

    /**
     * The value is passed unchanged to setTargetAspectRatio for the preview, analysis and capture
     * use cases.
     */
    enum class CameraRatio(
        val ratio: Int
    ) {
        RATIO_16_9(1),
        RATIO_4_3(0)
    }

    companion object
}
