package com.garterio.common_android.camera.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.DriverLogger as AppLogger
import app.driver.CameraEventTracker
import app.driver.Triple3Holder as DispatcherProvider
import app.driver.FileUtils
import app.driver.createDropOldestChannel
import com.garterio.lib_common.camera.CameraDirection
import com.garterio.lib_common.camera.CameraOrientation
import com.garterio.lib_common.camera.FlashLightState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Each public action method updates the view model's state flows or emits an event, and all but
 * startCapture and resetCapture also report to the event tracker.
 */
class TakePhotoViewModel @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val appLogger: AppLogger,
    private val cameraController: CameraEventTracker
) : ViewModel() {

    /**
     * Path of the latest captured file; it is cleared once that file is scheduled for deletion.
     */
    private var photoPath: String? = null

    sealed class PhotoState {
        object Idle : PhotoState()
        data class Preview(val previewImage: String) : PhotoState()
    }

    private val previewStateMutable = MutableStateFlow<PhotoState>(PhotoState.Idle)
    val previewState: StateFlow<PhotoState> = previewStateMutable.asStateFlow()

    private val flashStateMutable = MutableStateFlow(FlashLightState.OFF)
    val flashState: StateFlow<FlashLightState> = flashStateMutable.asStateFlow()

    /**
     * savePhoto pushes the confirmed path here with tryEmit and does not check the result.
     */
    private val savedPathChannel = createDropOldestChannel<String>()
    val savedPathFlow: SharedFlow<String> = savedPathChannel.asSharedFlow()

    /** The flash button shows for the back lens; the front lens has no flash. */
    private val showFlashIconMutable = MutableStateFlow(true)
    val showFlashIcon: StateFlow<Boolean> = showFlashIconMutable.asStateFlow()

    private val capturingMutable = MutableStateFlow(false)
    val capturing: StateFlow<Boolean> = capturingMutable.asStateFlow()

    /**
     * A rendezvous channel: trySend delivers only while a collector is waiting, so a capture
     * request sent with no collector is dropped.
     */
    private val captureEvents = Channel<Unit>()
    val captureEventFlow: Flow<Unit> = captureEvents.receiveAsFlow()

    fun toggleFlash() {
        val current = flashStateMutable.value

        // The flash cycles OFF to AUTO to ON, then back to OFF.
        val next = when (current) {
            FlashLightState.OFF -> FlashLightState.AUTO
            FlashLightState.AUTO -> FlashLightState.ON
            FlashLightState.ON -> FlashLightState.OFF
        }
        cameraController.trackFlash(next)
        flashStateMutable.value = next
    }

    fun resetCapture() {
        capturingMutable.value = false
        flashStateMutable.value = FlashLightState.OFF
    }

    fun startCapture() {
        capturingMutable.value = true
    }

    fun onPhotoCaptured(path: String, lastOrientation: CameraOrientation, targetDirection: CameraDirection) {
        cameraController.trackCaptured(lastOrientation, targetDirection)
        photoPath = path
        previewStateMutable.value = PhotoState.Preview(path)

    }

    fun savePhoto() {
        cameraController.trackConfirmed()
        // Before any capture, photoPath is null and nothing is emitted.
        photoPath?.let { savedPathChannel.tryEmit(it) }
    }

    fun retakePhoto() {
        cameraController.trackRetake()
        previewStateMutable.value = PhotoState.Idle
        deleteImageFile()
    }

    fun pauseCamera() {
        cameraController.trackViewed()
    }

    fun captureImage(){
        cameraController.trackBack()
        captureEvents.trySend(Unit)
    }

    fun switchCamera(target: CameraDirection){
        cameraController.trackSwitch(target)
        // Switching to FRONT hides the flash icon; switching to BACK shows it.
        showFlashIconMutable.value = target == CameraDirection.BACK
    }

    /**
     * viewModelScope is already cancelled here, so deletion runs on a separate scope on the IO
     * context. photoPath is cleared first, so the file is not deleted twice.
     */
    override fun onCleared() {
        super.onCleared()
        val path = photoPath ?: return
        photoPath = null
        CoroutineScope(dispatchers.getIoContext()).launch {
            try {
                FileUtils.deleteFile(path)
            } catch (e: Throwable) {
                appLogger.warn("TakePhoto", e, "fail to delete path $path")
            }
        }
    }

    private fun deleteImageFile() {
        // photoPath is read only when the coroutine runs on the IO context, and is set to null
        // after the delete attempt.
        viewModelScope.launch(dispatchers.getIoContext()) {
            photoPath?.let {
                try {
                    FileUtils.deleteFile(it)
                } catch (e: Throwable) {
                    appLogger.warn("TakePhoto", e, "fail to delete path $it")
                }
            }
            photoPath = null
        }
    }

    companion object
}
