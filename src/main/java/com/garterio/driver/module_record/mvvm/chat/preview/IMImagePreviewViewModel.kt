/*
 * Holds the image path handed to the preview screen and decides which event the screen receives.
 * checkImagePath runs once after the screen subscribes and sends EmptyPath, or LoadImage for an
 * existing file whose size can be formatted. sendImage runs on the send tap and answers with
 * ImageSend or FileNotFound. All results go through one event channel, and the path is reread from
 * saved state on each use.
 */
package com.garterio.driver.module_record.mvvm.chat.preview

import java.io.File
import app.driver.DriverLogger as AppLogger
import app.driver.ViewModelFactory as AssistedViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import app.driver.asEventFlow
import app.driver.eventChannel
import app.driver.formatFileSize

class IMImagePreviewViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val appLogger: AppLogger
) : ViewModel() {

    private companion object

    interface ViewModelFactory : AssistedViewModelFactory<IMImagePreviewViewModel>

    sealed class ViewEvent {
        data class LoadImage(val image: IMImage) : ViewEvent()
        data class ImageSend(val path: String) : ViewEvent()
        object FileNotFound : ViewEvent()
        object EmptyPath : ViewEvent()
    }

    data class IMImage(
        val path: String,
        val size: String
    )

    /**
     * A single channel carries every screen event. events exposes it as a flow for the activity to
     * collect.
     */
    private val _events = eventChannel<ViewEvent>(-1)
    val events = _events.asEventFlow()

    // Read from the saved state on every access; empty when no path was passed
    private val imagePath: String
        get() {
            val path: String? = savedStateHandle.get("im_image_path")
            return path ?: ""
        }


    fun checkImagePath() {
        appLogger.info("IMImagePreviewViewModel", "checkImagePath: $imagePath")
        if (imagePath.isEmpty()) {
            _events.trySend(ViewEvent.EmptyPath)
            return
        }
        loadImage(imagePath)
    }


    private fun loadImage(path: String) {
        val file = File(path)
        // A missing file ends here with no event, so the screen stays open with no image shown and
        // no error message.
        if (!file.exists()) return
        // Any exception while formatting the size becomes null and is only logged, so again no
        // event is sent.
        runCatching {
            formatFileSize(file.length())
        }.getOrNull()?.let {
            val image = IMImage(
                path = path,
                size = it
            )
            _events.trySend(ViewEvent.LoadImage(image))
        } ?: run {
            appLogger.error("IMImagePreviewViewModel", "loadImage: file size is null")
        }
    }


    fun sendImage() {
        val file = File(imagePath)
        // A zero-length file is treated like a missing one. For example, an existing file of 0
        // bytes gives FileNotFound, while a file of 1 byte or more gives ImageSend with the same
        // path.
        if (file.exists() && file.length() > 0) {
            _events.trySend(ViewEvent.ImageSend(imagePath))
        } else {
            _events.trySend(ViewEvent.FileNotFound)
        }
    }


}
