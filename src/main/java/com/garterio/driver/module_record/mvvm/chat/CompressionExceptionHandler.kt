/*
 * Coroutine exception handler for image compression: any exception it catches is logged with the
 * source Uri and then signalled as a failed picture send.
 */
package com.garterio.driver.module_record.mvvm.chat

import android.net.Uri
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class CompressionExceptionHandler(
    private val viewModel: ChatViewModel,
    private val uri: Uri
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Does not rethrow; the Uri is kept only for this log message.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.logger.error("ChatViewModel", exception, "Compression failed with Uri:$uri")
        viewModel.pictureSendFailedEvent.tryEmit(Unit)
    }
}
