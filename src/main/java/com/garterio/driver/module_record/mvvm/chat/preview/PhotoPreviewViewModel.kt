/*
 * Decides which image a preview screen should show and saves a shown bitmap to shared storage. It
 * reads its input from the saved state: checkImagePath prefers a local file path, falls back to a
 * URL, and otherwise reports that there is no image. saveImageToGallery writes the bitmap on the
 * IO dispatcher. Both methods report outcomes as PreviewAction values through the actions flow.
 */
package com.garterio.driver.module_record.mvvm.chat.preview

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.Logger
import app.driver.ViewModelFactory
import app.driver.mutableEventFlow as createEventFlow
import com.garterio.lib_common.utils.StorageUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PhotoPreviewViewModel (
    private val savedStateHandle: SavedStateHandle,
    private val logger: Logger,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Outcomes sent to the screen: LoadImage carries either the local path or the URL as the same
     * string type, so the receiver must handle both forms.
     */
    sealed class PreviewAction{
        data class LoadImage(val image:String):PreviewAction()
        object NoImage: PreviewAction()
        object ImageSaved:PreviewAction()
    }

    /**
     * CONFLATED keeps only the newest undelivered action, so trySend never suspends or fails for
     * lack of space. With receiveAsFlow, each action goes to just one collector.
     */
    private val _actionChannel = Channel<PreviewAction>(Channel.CONFLATED)
    val actions = _actionChannel.receiveAsFlow()

    private val _loading = Channel<Boolean>(Channel.CONFLATED)
    val loading = _loading.receiveAsFlow()

    private val _messages = Channel<String>(Channel.CONFLATED)
    val messages = _messages.receiveAsFlow()

    private val _finish: MutableSharedFlow<Unit> = createEventFlow()
    val finish = _finish.asSharedFlow()

    interface AssistedFactory : ViewModelFactory<PhotoPreviewViewModel>


    // read from the saved state on every access
    private val filePath: String
        get() = savedStateHandle.get<String>("filePath") ?: ""

    /**
     * A missing key and an empty value are treated alike, since both yield "".
     */
    private val fileUrl: String
        get() = savedStateHandle.get<String>("fileUrl") ?: ""

    /**
     * Fixed priority, local path first. For example, with filePath "a.jpg" and fileUrl set,
     * LoadImage("a.jpg") is sent. With both empty, NoImage is sent.
     */
    fun checkImagePath(){
        logger.info(TAG, "checkImagePath: ${filePath.isNotEmpty()} imageUrl:${fileUrl.isNotEmpty()}")
        if(filePath.isNotEmpty()){
            _actionChannel.trySend(PreviewAction.LoadImage(filePath))
        }else if (fileUrl.isNotEmpty()){
            _actionChannel.trySend(PreviewAction.LoadImage(fileUrl))
        }else{
            _actionChannel.trySend(PreviewAction.NoImage)
        }
    }

    fun saveImageToGallery(bitmap: Bitmap) {
        // Runs on the IO dispatcher to keep the storage write off the main thread. runCatching
        // turns any thrown error into the failure branch.
        viewModelScope.launch(dispatcherProvider.io) {
            runCatching {
                StorageUtils.saveImageToGlobalStorage(
                    dispatcherProvider.getStorage(),
                    bitmap,
                    "GlobalDriver"
                )
            }.onSuccess {
                _actionChannel.trySend(PreviewAction.ImageSaved)
            }.onFailure { e ->
                logger.warn(TAG, e, "saveImageToGallery: error")
            }
        }
    }

    private companion object{
        const val TAG = "PhotoPreviewViewModel"
    }
}
