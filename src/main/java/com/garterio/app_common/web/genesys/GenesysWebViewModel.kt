/*
 * Connects a web chat page to native Android features. The page's JavaScript sends JSON strings,
 * which are decoded into JsParam actions and republished as one-shot LiveData events for the UI.
 * Images from the camera or the gallery are compressed to JPEG, turned into base64 data URIs and
 * sent back together with the callback the page supplied. The chat URL is resolved once during
 * construction, and its cookies are set before it is exposed. A SelectPhoto action must store its
 * callback before an image is processed, otherwise the image is dropped.
 */
package com.garterio.app_common.web.genesys

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AppCoroutineDispatchers as DispatcherProvider
import app.driver.Event
import app.driver.Logger
import app.driver.OpenCsChatEventReporter
import app.driver.ViewModelFactory
import app.driver.setAppWebViewCookies
import com.garterio.lib_common.utils.createBase64DataUri
import com.garterio.lib_common.utils.getMetaData
import app.driver.getMimeType
import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class GenesysWebViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val csChatUrlHelper: CsChatUrlHelper,
    private val imageCompressor: ImageCompressor,
    private val logger: Logger,
    private val dispatcherProvider: DispatcherProvider,
    private val chatSdk: OpenCsChatEventReporter
) : ViewModel() {

    interface Factory : ViewModelFactory<GenesysWebViewModel>

    companion object

    private var selectedPhotoPath: String? = null

    /**
     * The JSON "action" field picks which JsParam subclass is decoded, and unknown fields are
     * ignored rather than failing the decode.
     */
    private val jsonFormatter by lazy {
        Json {
            classDiscriminator = "action"
            ignoreUnknownKeys = true
        }
    }

    private val webMessageSource = MutableLiveData<String>()

    val webMessage: LiveData<String> = webMessageSource

    private val takePhotoSource = MutableLiveData<Boolean>()

    val takePhotoState: LiveData<Boolean> = takePhotoSource

    private val dialogEventSource = MutableLiveData<Event<JsParam.Dialog>>()

    val dialogEvent: LiveData<Event<JsParam.Dialog>> = dialogEventSource

    private val snackBarEventSource = MutableLiveData<Event<JsParam.ShowSnackBar>>()

    val snackBarEvent: LiveData<Event<JsParam.ShowSnackBar>> = snackBarEventSource

    private val selectPhotoEventSource = MutableLiveData<Event<JsParam.SelectPhoto>>()

    val selectPhotoEvent: LiveData<Event<JsParam.SelectPhoto>> = selectPhotoEventSource

    private val imagePreviewEventSource = MutableLiveData<Event<JsParam.ImagePreview>>()

    val imagePreviewEvent: LiveData<Event<JsParam.ImagePreview>> = imagePreviewEventSource

    private val endChatEventSource = MutableLiveData<Event<JsParam.EndChat>>()

    val endChatEvent: LiveData<Event<JsParam.EndChat>> = endChatEventSource

    /**
     * The first value is the page's callback and the second is the image data URI.
     */
    private val base64ImageEventSource = MutableLiveData<Event<Pair<String, String>>>()

    val base64ImageEvent: LiveData<Event<Pair<String, String>>> = base64ImageEventSource

    /**
     * This is built during construction, so cookies are already set for the URL before any
     * collector reads it.
     */
    private val csChatUrlSource = MutableStateFlow(buildCsChatUrl())

    val csChatUrl: StateFlow<String> = csChatUrlSource.asStateFlow()

    // Path of the camera output file, kept in the saved state
    private var takePhotoSrcFile: File?
        get() = savedStateHandle.get<String>("takePhotoSrcFile")?.let { File(it) }
        set(value) {
            savedStateHandle["takePhotoSrcFile"] = value?.absolutePath
        }

    fun postWebMessage(message: String) {
        webMessageSource.postValue(message)
    }

    /**
     * A null string does nothing. A decode failure is logged and becomes null, which then reaches
     * the warning branch. Setting value directly relies on viewModelScope running on the main
     * thread.
     */
    fun parseCustomJsAction(webCallStr: String?) {
        viewModelScope.launch {
            if (webCallStr != null) {
                val param: JsParam? = try {
                    jsonFormatter.decodeFromString<JsParam>(webCallStr)
                } catch (e: Throwable) {
                    logger.e(e, "JavaScriptInterfaceParams: JSON deserialization fail")
                    null
                }
                // Any decoded subclass not listed here falls to else and is silently ignored.
                when (param) {
                    is JsParam.ShowSnackBar -> snackBarEventSource.value = Event(param)
                    is JsParam.Dialog -> dialogEventSource.value = Event(param)
                    is JsParam.SelectPhoto -> {
                        // Stored for processImage to use later, and each new SelectPhoto
                        // overwrites it.
                        selectedPhotoPath = param.callback
                        selectPhotoEventSource.value = Event(param)
                    }
                    is JsParam.ImagePreview -> imagePreviewEventSource.value = Event(param)
                    is JsParam.EndChat -> endChatEventSource.value = Event(param)
                    null -> logger.warn("JsParam not handled: $webCallStr")
                    else -> Unit
                }
            }
        }
    }

    fun createTakePhotoUri(context: Context): Uri {
        // The path is saved before returning so that handleTakePhotoResult can find the file after
        // the camera returns, even if the process was recreated.
        val file = imageCompressor.createTempFile(prefix = "src_")
        takePhotoSrcFile = file
        // Throws if the "AUTHORITIES" metadata entry is missing.
        val authority = requireNotNull(context.getMetaData("AUTHORITIES"))
        return FileProvider.getUriForFile(context, authority, file)
    }

    fun handleTakePhotoResult(success: Boolean) {
        if (!success) {
            takePhotoSrcFile?.delete()
            return
        }
        viewModelScope.launch {
            val file = takePhotoSrcFile ?: return@launch
            try {
                processImage(file)
            } catch (e: Exception) {
                logger.e(e, "processTakenPhoto: fail")
            } finally {
                // The camera file is deleted whether or not processing succeeded. The compressed
                // copy is deleted separately inside processImage.
                file.delete()
            }
        }
    }

    fun handleSelectPhoto(uri: Uri) {
        viewModelScope.launch {
            var file: File? = null
            try {
                // The picked content is copied to a temp file on the IO dispatcher. If the copy
                // throws, file stays null and there is nothing to delete.
                file = imageCompressor.copyToTempFile(uri, dispatcherProvider.io())
                processImage(file)
            } catch (e: Exception) {
                logger.e(e, "processSelectedImage: fail")
            } finally {
                file?.delete()
            }
        }
    }

    private fun buildCsChatUrl(): String {
        // A non-blank "cs_chat_url" wins. For example, "" counts as blank, so the URL is built
        // from "cs_chat_args", or from NoOrderArgs when those are absent.
        val url = savedStateHandle.get<String>("cs_chat_url")
            .takeIf { !it.isNullOrBlank() }
            ?: csChatUrlHelper.buildChatUrl(
                savedStateHandle.get<CsChatUrlHelper.CsChatArgs>("cs_chat_args")
                    ?: CsChatUrlHelper.CsChatArgs.NoOrderArgs
            )
        setAppWebViewCookies(url)
        return url
    }

    private suspend fun processImage(file: File) {
        var compressedFile: File? = null
        try {
            // With no stored callback, the function returns before compressing, and finally runs
            // with compressedFile still null.
            val callback = selectedPhotoPath ?: return
            val format = Bitmap.CompressFormat.JPEG
            compressedFile = imageCompressor.compress(file, 1024, format, 70, dispatcherProvider.io())
            val dataUri = createBase64DataUri(format.getMimeType(), compressedFile, dispatcherProvider.io())
            // Failures here are caught and logged, so the catch blocks in the callers mainly see
            // errors raised before this call, such as the copy in handleSelectPhoto.
            base64ImageEventSource.value = Event(Pair(callback, dataUri))
        } catch (e: Exception) {
            logger.e(e, "processImage: fail")
        } finally {
            compressedFile?.delete()
        }
    }

    /**
     * Delegates to the reporter; nothing held by this view model is reset.
     */
    fun clearChatSession() = chatSdk.sendOpenCsChat()
}
