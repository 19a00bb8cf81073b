/*
 * Binds camera preview, analysis and capture use cases to a lifecycle owner and shows the preview
 * in the given view. bindCamera must run first: it fetches the provider that the other calls need,
 * registers a destroy observer, resolves the lens, builds the preview and analysis, and then
 * schedules rebindCamera on the main thread. Every rebind unbinds everything, builds a fresh
 * ImageCapture, binds all three use cases and re-applies the previous flash mode. The orientation
 * listener turns device angles into target rotations. Photo, flash and error results go to the
 * callback, which is cleared together with the observer when the owner is destroyed.
 */
package com.garterio.lib_common.camera

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.garterio.lib_common.tracking.appLogger
import vendor.Camera
import vendor.CameraCallback
import androidx.camera.core.CameraSelector
import vendor.FileUtils
import vendor.ImageAnalysis
import vendor.ImageCapture
import vendor.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.driver.Logger
import vendor.Preview
import vendor.ProcessCameraProvider

class CustomCamera(
  private val logger: Logger,
  private val context: Context,
  private val aspectRatio: Int,
  private val previewView: PreviewView,
  private val lifecycleOwner: LifecycleOwner,
  private var callback: CameraCallback?,
) {

  enum class CameraDirection { FRONT, BACK }
  enum class FlashLightState { OFF, AUTO, ON }

  /**
   * This is the lens currently requested. bindCamera and toggleCamera set it, and rebindCamera
   * reads it.
   */
  private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

  private lateinit var cameraProvider: ProcessCameraProvider
  private lateinit var preview: Preview
  /**
   * Stays null until the first successful startCamera, and is replaced on every rebind. takePhoto
   * and setFlashMode do nothing while it is null.
   */
  private var imageCapture: ImageCapture? = null
  private var imageAnalysis: ImageAnalysis? = null

  /**
   * destroyCamera sets this to null, so after destruction bindCamera no longer re-registers it.
   */
  private var lifecycleObserver: LifecycleEventObserver? =
    LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
      if (event == Lifecycle.Event.ON_DESTROY) {
        destroyCamera()
      }
    }

  /**
   * Lazy, so the listener is only created on the first enable or disable call.
   */
  private val orientationEventListener: OrientationEventListener by lazy {
    object : OrientationEventListener(context) {
      override fun onOrientationChanged(orientation: Int) = adjustPhotoOrientation(orientation)
    }
  }

  fun bindCamera(cameraDirection: CameraDirection) {
    // Returns for an owner in the INITIALIZED or DESTROYED state, leaving the provider unset.
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED).not()) {
      return
    }
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    // get() blocks until the provider is ready, so the listener added below runs soon on the main
    // executor.
    cameraProvider = cameraProviderFuture.get()
    lifecycleObserver?.let { lifecycleOwner.lifecycle.addObserver(it) }
    // For example, BACK on a device that has only a front camera resolves to LENS_FACING_FRONT.
    lensFacing = cameraDirection.toLensFacing().resolveLensFacing()

    preview = Preview.Builder()
      .setTargetAspectRatio(aspectRatio)
      .build()
      .also { it.setSurfaceProvider(previewView.surfaceProvider) }

    imageAnalysis = ImageAnalysis.Builder()
      .setTargetAspectRatio(aspectRatio)
      .build()

    cameraProviderFuture.addListener(
      { rebindCamera() },
      ContextCompat.getMainExecutor(context),
    )
  }

  /**
   * Takes a picture into a new file and reports the file or the error through the callback.
   */
  fun takePhoto() {
    val capture = imageCapture ?: return
    val photoFile = FileUtils.createImageFile(prefix = "IMG_")

    val options = ImageCapture.OutputFileOptions.Builder(photoFile).build()
    capture.takePicture(
      options,
      ContextCompat.getMainExecutor(context),
      object : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
          // Reports the file created above, not a location taken from the output results.
          callback?.onPhotoTaken(photoFile)
        }

        override fun onError(e: ImageCaptureException) {
          appLogger.logError("takePhoto() failed", e)
          callback?.onPhotoFailed(e)
        }
      },
    )
  }

  fun toggleCamera() {
    lensFacing = when (lensFacing) {
      CameraSelector.LENS_FACING_BACK -> CameraSelector.LENS_FACING_FRONT
      CameraSelector.LENS_FACING_FRONT -> CameraSelector.LENS_FACING_BACK
      else -> lensFacing
    }
    // On a device with one camera, the fallback returns the same lens, so the toggle has no
    // visible effect.
    lensFacing = lensFacing.resolveLensFacing()
    rebindCamera()
  }

  fun rebindCamera() {
    // The flash mode is read from the old capture before startCamera replaces it, so the chosen
    // mode carries over to the new capture.
    startCamera(lensFacing, getFlashMode())
  }

  fun setFlashMode(flashLightState: FlashLightState) {
    // This does not check for a flash unit. The mode is stored on the current capture and is
    // carried into the next rebind.
    imageCapture?.setFlashMode(flashLightState.toFlashMode())
  }

  fun enableOrientationListener() {
    orientationEventListener.enable()
  }

  fun disableOrientationListener() {
    orientationEventListener.disable()
  }

  /**
   * Unlike destroyCamera, this keeps the observer and callback, so rebindCamera can restart the
   * camera later.
   */
  fun unbindCamera() {
    try {
      cameraProvider.unbindAll()
    } catch (e: IllegalStateException) {
      appLogger.logWarning("unbindCamera() IllegalStateException: ${e.message}")
    }
  }

  private fun adjustPhotoOrientation(orientation: Int) {
    if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
      appLogger.logWarning("adjustPhotoOrientation() fail ORIENTATION_UNKNOWN")
      return
    }

    // For example, 100 maps to ROTATION_270, 200 to ROTATION_180, 300 to ROTATION_90, and both 20
    // and 330 map to ROTATION_0.
    val rotation = when (orientation) {
      in 45..134 -> Surface.ROTATION_270
      in 135..224 -> Surface.ROTATION_180
      in 225..314 -> Surface.ROTATION_90
      else -> Surface.ROTATION_0
    }

    imageAnalysis?.setTargetRotation(rotation)
    imageCapture?.setTargetRotation(rotation)
  }

  private fun getFlashMode(): Int {
    // Falls back to OFF when no capture exists yet, as on the first bind.
    return imageCapture?.flashMode ?: ImageCapture.FLASH_MODE_OFF
  }

  private fun startCamera(lensFacing: Int, flashMode: Int) {
    try {
      // Releases the previous use cases before binding a new set, which may use the other lens.
      cameraProvider.unbindAll()

      val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(lensFacing)
        .build()

      imageCapture = ImageCapture.Builder()
        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        .setTargetAspectRatio(aspectRatio)
        .build()

      val camera = cameraProvider.bindToLifecycle(
        this.lifecycleOwner,
        cameraSelector,
        preview,
        imageAnalysis,
        imageCapture,
      )

      logger.log("the selected camera : $lensFacing")

      applyFlashMode(camera, flashMode)
    } catch (e: Exception) {
      appLogger.logError("startCamera() failed", e)
      callback?.onCameraError(e)
    }
  }

  /**
   * Falls back to the other lens when the requested one is not available.
   */
  private fun Int.resolveLensFacing(): Int {
    val hasBack = hasBackCamera()
    val hasFront = hasFrontCamera()
    if (!hasFront && !hasBack) {
      // This is thrown out of bindCamera or toggleCamera, because it happens outside the try block
      // in startCamera.
      throw RuntimeException("Back and front camera are unavailable")
    }
    return when (this) {
      CameraSelector.LENS_FACING_BACK -> {
        if (hasBack) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
      }

      CameraSelector.LENS_FACING_FRONT -> {
        if (hasFront) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
      }

      else -> this
    }
  }

  private fun FlashLightState.toFlashMode(): Int = when (this) {
    FlashLightState.OFF -> ImageCapture.FLASH_MODE_OFF
    FlashLightState.ON -> ImageCapture.FLASH_MODE_ON
    FlashLightState.AUTO -> ImageCapture.FLASH_MODE_AUTO
  }

  private fun CameraDirection.toLensFacing(): Int = when (this) {
    CameraDirection.FRONT -> CameraSelector.LENS_FACING_FRONT
    CameraDirection.BACK -> CameraSelector.LENS_FACING_BACK
  }

  private fun hasFrontCamera(): Boolean {
    return cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
  }

  private fun hasBackCamera(): Boolean {
    return cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
  }

  /**
   * Runs on ON_DESTROY. Because the callback is cleared, results that arrive later are dropped.
   */
  private fun destroyCamera() {
    try {
      cameraProvider.unbindAll()
    } catch (e: IllegalStateException) {
      appLogger.logWarning("destroyCamera() IllegalStateException: ${e.message}")
    }
    lifecycleObserver?.let {
      lifecycleOwner.lifecycle.removeObserver(it)
    }
    lifecycleObserver = null
    callback = null
  }

  private fun applyFlashMode(camera: Camera, flashMode: Int) {
    if (camera.cameraInfo.hasFlashUnit()) {
      imageCapture?.setFlashMode(flashMode)
      callback?.onFlashAvailable()
      logger.log("the selected camera has flash unit")
    } else {
      // Forcing OFF here also resets the carried mode. Toggling from a lens set to ON onto a lens
      // without flash, then toggling back, leaves the flash OFF.
      imageCapture?.setFlashMode(ImageCapture.FLASH_MODE_OFF)
      callback?.onFlashUnavailable()
      logger.log("the selected camera does not have flash unit")
    }
  }

  private companion object
}
