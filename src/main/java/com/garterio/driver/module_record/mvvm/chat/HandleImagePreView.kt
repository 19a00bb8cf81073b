/*
 * Checks the path, compresses the image and emits the compressed path, or emits a failure event if
 * either step fails.
 */
package com.garterio.driver.module_record.mvvm.chat

internal suspend fun ChatViewModel.handleImagePreView(path: String?) {
    if (path.isNullOrEmpty()) {
        logger.warn("ChatViewModel", "handleImagePreView Failed to get image file path")
        pictureSendFailedEvent.tryEmit(Unit)
        return
    }

    val compressedPath = cameraHelper.compressPicture(path, 1048576)
    // A null result counts as failure; nothing is caught here, so an exception from
    // compressPicture reaches the caller.
    if (compressedPath != null) {
        pictureEvent.tryEmit(compressedPath)
    } else {
        logger.warn("ChatViewModel", "handleImagePreView Failed to compress image")
        pictureSendFailedEvent.tryEmit(Unit)
    }
}
