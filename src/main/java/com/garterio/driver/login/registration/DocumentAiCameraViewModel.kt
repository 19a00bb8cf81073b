/*
 * Backs a document-capture camera screen. loadCameraConfig reads the frame shape and caption from
 * the saved-state arguments and sends them, toggleTorch flips the flash state, and cachePhoto
 * records the captured file. A captured file moves captureState to PhotoCaptured. A null file is
 * logged and turned into a new capture request, and the state goes back to Idle. clearPhotoCache
 * resets both the cached file and the state.
 */
package com.garterio.driver.login.registration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.CoroutineContextProvider
import app.driver.DriverLogger
import app.driver.ViewModelFactory
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DocumentAiCameraViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: CoroutineContextProvider,
    private val errorLogger: DriverLogger
) : ViewModel() {

    /**
     * This conflated channel keeps only the latest config until it is read. receiveAsFlow hands
     * each value to a single collector and does not replay it.
     */
    private val mutableCameraConfig = Channel<CameraConfig>(Channel.CONFLATED)
    val cameraConfig: Flow<CameraConfig> = mutableCameraConfig.receiveAsFlow()

    private val mutableTorchEnabled = MutableStateFlow(false)
    val torchEnabled: StateFlow<Boolean> = mutableTorchEnabled.asStateFlow()

    private val mutableCaptureState = MutableStateFlow<CameraEvent>(CameraEvent.Idle)
    val captureState: StateFlow<CameraEvent> = mutableCaptureState.asStateFlow()

    /**
     * Also conflated, so repeated requests made before the screen collects them merge into one,
     * and sending never suspends.
     */
    private val captureRequests = Channel<Unit>(Channel.CONFLATED)
    val captureRequestFlow: Flow<Unit> = captureRequests.receiveAsFlow()

    var photoCache: File? = null
        private set

    sealed class CameraEvent {
        class PhotoCaptured(val file: File) : CameraEvent()
        object Idle : CameraEvent()
    }

    data class CameraConfig(
        val landscape: Boolean,
        val widthRatio: Int,
        val heightRatio: Int,
        val frameText: String
    )

    interface Factory : ViewModelFactory<DocumentAiCameraViewModel>

    fun loadCameraConfig() {
        /**
         * Missing arguments fall back to a 1:1 frame in portrait. An absent frame_text falls back
         * to an empty caption.
         */
        val widthRatio = savedStateHandle.get<Int>("width_ratio") ?: 1
        val heightRatio = savedStateHandle.get<Int>("height_ratio") ?: 1
        val isLandscape = savedStateHandle.get<Boolean>("is_landscape") ?: false
        val frameText = savedStateHandle.get<String>("frame_text") ?: ""

        mutableCameraConfig.trySend(
            CameraConfig(
                landscape = isLandscape,
                widthRatio = widthRatio,
                heightRatio = heightRatio,
                frameText = frameText
            )
        )
    }

    fun cachePhoto(file: File?) {
        // photoCache is assigned before the coroutine runs, so it already holds the file, or null,
        // by the time captureState changes.
        photoCache = file
        viewModelScope.launch(dispatcherProvider.io()) {
            if (file != null) {
                mutableCaptureState.value = CameraEvent.PhotoCaptured(file)
            } else {
                onDocumentPhotoCapturedError()
            }
        }
    }

    private suspend fun onDocumentPhotoCapturedError() {
        errorLogger.wtf("reg document photo error")
        // Asks the screen to capture again first, then resets the state to Idle.
        captureRequests.send(Unit)
        mutableCaptureState.value = CameraEvent.Idle
    }

    fun requestCapture() {
        captureRequests.trySend(Unit)
    }

    fun clearPhotoCache() {
        photoCache = null
        mutableCaptureState.value = CameraEvent.Idle
    }

    fun toggleTorch() {
        mutableTorchEnabled.value = !mutableTorchEnabled.value
    }
}
