package com.garterio.driver.module_record.mvvm.driverbagcheck

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AnalyticsTracker
import app.driver.AppCoroutineDispatchers
import app.driver.AppLogger
import app.driver.CancelOrigin
import app.driver.DriverKitCheckingRecordArgs
import app.driver.DriverKitDetail
import app.driver.DriverKitEvent
import app.driver.DriverKitEventReporter
import app.driver.DriverKitImageCompressHelper
import app.driver.DriverSettingsRepository
import app.driver.EventSink
import app.driver.ImageUploadRepository
import app.driver.DriverLogger
import app.driver.TimeProvider
import app.driver.ViewModelFactory
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.global.driver.domain.order.ResponseStatus
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the driver-kit (bag) check ([DriverKitCheckDetailActivity]): loads what the check
 * asks for, takes the photo with the AI camera or the system camera, uploads it and records the
 * answer (photo, no bag, skip or no response) with the driver-kit repository.
 */
class DriverKitCheckDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val coroutineDispatchers: AppCoroutineDispatchers,
    private val repository: DriverSettingsRepository,
    private val sensorTrackHandler: EventSink,
    private val analytics: DriverKitEventReporter,
    private val currentTime: TimeProvider,
    private val imageCompressHelper: DriverKitImageCompressHelper,
    private val commonResources: AnalyticsTracker,
    private val stringResource: ImageUploadRepository,
    private val appLogger: DriverLogger,
) : ViewModel() {

    interface Factory : ViewModelFactory<DriverKitCheckDetailViewModel>

    sealed class CameraCapture {
        /** The scan was asked for: the screen requests the camera permission. */
        object ScanRequest : CameraCapture()

        sealed class CapturedPhoto : CameraCapture() {
            abstract val uri: Uri

            /** The AI camera takes the photo into [uri]; [exampleUrl] shows what to aim at. */
            data class AiCameraPhoto(override val uri: Uri, val exampleUrl: String) : CapturedPhoto()

            /** The system camera takes the photo into [uri]. */
            data class SystemCameraPhoto(override val uri: Uri) : CapturedPhoto()
        }

        /** No photo could be taken. */
        object CameraFailure : CameraCapture()
    }

    sealed class ViewEvent {
        sealed class ErrorEvent : ViewEvent() {
            /** The photo could not be recorded: the screen closes and the caller retries later. */
            object RetryRequired : ErrorEvent()
            object UnknownError : ErrorEvent()
            object NetworkError : ErrorEvent()
        }

        sealed class PreviewEvent : ViewEvent() {
            data class ShowPreview(val bitmap: Bitmap) : PreviewEvent()
            object UploadComplete : PreviewEvent()
        }
    }

    sealed class ActionEvent {
        sealed class FailureAction : ActionEvent() {
            object OtherFailure : FailureAction()
            object NetworkFailure : FailureAction()
        }

        sealed class ResultAction : ActionEvent() {
            object DidNotUse : ResultAction()
            object NoResponse : ResultAction()
            data class SuccessWithSkip(val skip: SkipOption) : ResultAction()
        }
    }

    /** How many skips are left after this one. */
    sealed class SkipOption {
        object NoSkips : SkipOption()
        object OneSkip : SkipOption()
        data class FewSkips(val count: Int) : SkipOption()
        object ManySkips : SkipOption()
    }

    sealed class UiMessage {
        data class ShowText(val text: String) : UiMessage()

        /** Shown with the screen's own text. */
        object HiddenText : UiMessage()

        /** Not shown. */
        object Gone : UiMessage()
    }

    sealed class ScreenState {
        data class DetailText(val title: String, val description: String)

        data class DetailContent(
            val text: DetailText,
            val scanButton: UiMessage,
            val noBagButton: UiMessage,
            val rightButton: UiMessage,
            val rejectButton: UiMessage,
        )

        object EmptyScreen : ScreenState()
        data class AiCameraScreen(val content: DetailContent) : ScreenState()
        data class SystemCameraScreen(val content: DetailContent) : ScreenState()
    }

    sealed class ResultState {
        /** Nothing answered yet: the driver may still leave. */
        object Pending : ResultState()
        object Submitted : ResultState()
    }

    internal val cameraCaptureEvents = MutableSharedFlow<CameraCapture>(extraBufferCapacity = 1)
    val cameraEvents: Flow<CameraCapture> = cameraCaptureEvents.asSharedFlow()

    private val viewEventFlow = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
    val viewEvents: Flow<ViewEvent> = viewEventFlow.asSharedFlow()

    private val actionEventFlow = MutableSharedFlow<ActionEvent>(extraBufferCapacity = 1)
    val actionEvents: Flow<ActionEvent> = actionEventFlow.asSharedFlow()

    private val cancelEventFlow = MutableSharedFlow<CancelOrigin>(extraBufferCapacity = 1)
    val cancelEvents: Flow<CancelOrigin> = cancelEventFlow.asSharedFlow()

    private val loadingStateFlow = MutableStateFlow(LoadingState.IDLE)
    val loadingState: Flow<LoadingState> = loadingStateFlow.asStateFlow()

    private val screenStateFlow = MutableStateFlow<ScreenState>(ScreenState.EmptyScreen)
    val screenState: Flow<ScreenState> = screenStateFlow.asStateFlow()

    private val resultStateFlow = MutableStateFlow<ResultState>(ResultState.Pending)
    val resultState: Flow<ResultState> = resultStateFlow.asStateFlow()

    private var detail: DriverKitDetail? = null
    private var capturedImageUri: Uri? = null
    private var startTime: Long = currentTime.elapsedRealtime

    /** The AI camera is used when the caller configured the recognition page. */
    private val useAiCamera: Boolean
        get() = savedStateHandle.contains(KEY_AI_PAGE_STYLE)

    init {
        loadDetail()
    }

    private fun loadDetail() {
        viewModelScope.launch {
            loadingStateFlow.value = LoadingState.LOADING
            repository.fetchDriverSettings()
                .onSuccess { kit ->
                    detail = kit
                    screenStateFlow.value = toScreenState(kit)
                }
                .onFailure { error ->
                    AppLogger.error(TAG, "fetch driver kit detail failed", error)
                    cancelEventFlow.tryEmit(if (error is IOException) CancelOrigin.SystemCancel else CancelOrigin.UserCancel)
                }
            loadingStateFlow.value = LoadingState.IDLE
        }
    }

    private fun toScreenState(kit: DriverKitDetail): ScreenState {
        val content = ScreenState.DetailContent(
            text = ScreenState.DetailText(kit.title, kit.description),
            scanButton = kit.buttons.primary?.let { UiMessage.ShowText(it) } ?: UiMessage.HiddenText,
            noBagButton = kit.buttons.secondary?.let { UiMessage.ShowText(it) } ?: UiMessage.Gone,
            rightButton = kit.skipOption?.takeIf { kit.skipLeft > 0 }?.let { UiMessage.ShowText(it) } ?: UiMessage.Gone,
            rejectButton = kit.rejectReason?.takeIf { it.isNotBlank() }?.let { UiMessage.ShowText(it) } ?: UiMessage.Gone,
        )
        return if (useAiCamera) ScreenState.AiCameraScreen(content) else ScreenState.SystemCameraScreen(content)
    }

    fun getLogger(): DriverLogger = appLogger

    fun getCapturedImageUri(): Uri? = capturedImageUri

    fun onScanClicked() {
        startTime = currentTime.elapsedRealtime
        cameraCaptureEvents.tryEmit(CameraCapture.ScanRequest)
    }

    /**
     * Runs when the camera permission request comes back granted (the screen passes it as the
     * request's granted action): a file is made for the photo and the camera is opened on it.
     */
    fun onCameraPermissionDenied() {
        val file = try {
            File.createTempFile("driver_kit_", ".jpg")
        } catch (e: IOException) {
            AppLogger.error(TAG, "no file for the photo", e)
            cameraCaptureEvents.tryEmit(CameraCapture.CameraFailure)
            return
        }
        val uri = Uri.fromFile(file)
        capturedImageUri = uri
        val capture = if (useAiCamera) {
            analytics.sendTakePhoto("ai")
            CameraCapture.CapturedPhoto.AiCameraPhoto(uri, detail?.sampleUrl.orEmpty())
        } else {
            analytics.sendTakePhoto("manual")
            CameraCapture.CapturedPhoto.SystemCameraPhoto(uri)
        }
        cameraCaptureEvents.tryEmit(capture)
    }

    /** The system camera returned: a taken photo is uploaded. */
    fun onCameraPermissionResult(success: Boolean) {
        val uri = capturedImageUri
        if (!success || uri == null) {
            AppLogger.info(TAG, "system camera returned without a photo")
            return
        }
        viewModelScope.launch { uploadImage(uri, SUBMISSION_MANUAL, "") }
    }

    /** The scan failed and the driver chose a photo: the system camera takes it into the same file, uploaded as manual. */
    fun onRecognitionCancelled() {
        AppLogger.info(TAG, "AI recognition cancelled")
        capturedImageUri?.let { cameraCaptureEvents.tryEmit(CameraCapture.CapturedPhoto.SystemCameraPhoto(it)) }
    }

    fun onPlateRecognized(carPlate: String) {
        viewModelScope.launch { ImageTakenFromAiCamera(carPlate, this@DriverKitCheckDetailViewModel).run() }
    }

    /** Uploads the photo at [uri] and records it as the check's answer. */
    suspend fun uploadImage(uri: Uri, submissionMethod: String, ext: String) {
        val kit = detail ?: return
        loadingStateFlow.value = LoadingState.LOADING
        val photo = uri.path?.let { imageCompressHelper.compressAndRotate(File(it)) }
        val bitmap = withContext(coroutineDispatchers.io()) { photo?.let { BitmapFactory.decodeFile(it.path) } }
        if (bitmap == null) {
            loadingStateFlow.value = LoadingState.IDLE
            cameraCaptureEvents.tryEmit(CameraCapture.CameraFailure)
            return
        }
        viewEventFlow.tryEmit(ViewEvent.PreviewEvent.ShowPreview(bitmap))
        val upload = stringResource.compressAndUpload(
            bitmap = bitmap,
            auth = ImageUploadRepository.UploadAuth.WithScenario(UPLOAD_SCENARIO),
            useCase = ImageUploadMonitor.UseCase.DRIVER_KIT_CHECK,
        )
        when (upload) {
            is ImageUploadRepository.UploadResult.Success.UploadedImage -> {
                val saved = repository.saveDriverSettings(
                    DriverKitCheckingRecordArgs(kit.checkingRecordId, ResponseStatus.TOOK_PHOTO, upload.token, submissionMethod, ext)
                )
                loadingStateFlow.value = LoadingState.IDLE
                saved.onSuccess {
                    resultStateFlow.value = ResultState.Submitted
                    sensorTrackHandler.sendDescribedEvent(DriverKitEvent.PhotoSubmittedEvent(SCREEN_NAME, submissionMethod.lowercase()))
                    val seconds = (currentTime.elapsedRealtime - startTime) / 1000f
                    if (submissionMethod == SUBMISSION_MANUAL) analytics.sendManualStartToSubmit(seconds)
                    else analytics.sendAiStartToSubmit(seconds, submissionMethod.lowercase())
                    viewEventFlow.tryEmit(ViewEvent.PreviewEvent.UploadComplete)
                }.onFailure { error ->
                    AppLogger.error(TAG, "record photo failed", error)
                    viewEventFlow.tryEmit(ViewEvent.ErrorEvent.RetryRequired)
                }
            }

            is ImageUploadRepository.UploadResult.Failure.RequestFailure -> {
                loadingStateFlow.value = LoadingState.IDLE
                viewEventFlow.tryEmit(ViewEvent.ErrorEvent.NetworkError)
            }

            is ImageUploadRepository.UploadResult.Failure.UploadFailure -> {
                loadingStateFlow.value = LoadingState.IDLE
                viewEventFlow.tryEmit(ViewEvent.ErrorEvent.UnknownError)
            }
        }
    }

    fun onNoBagClicked() {
        AppLogger.info(TAG, "no bag tapped")
    }

    fun onNoBagConfirmed() {
        submitAnswer(ResponseStatus.DID_NOT_USE) { ActionEvent.ResultAction.DidNotUse }
    }

    fun onNoBagCancelled() {
        AppLogger.info(TAG, "no bag cancelled")
    }

    /** The right button skips the check. */
    fun onRightTextClicked() {
        val left = (detail?.skipLeft ?: 0) - 1
        submitAnswer(ResponseStatus.SKIPPED) { ActionEvent.ResultAction.SuccessWithSkip(skipOption(left)) }
    }

    /** Leaving without an answer records no response. */
    fun onBackClicked() {
        if (resultStateFlow.value != ResultState.Pending || detail == null) {
            actionEventFlow.tryEmit(ActionEvent.ResultAction.NoResponse)
            return
        }
        submitAnswer(ResponseStatus.NO_RESPONSE) { ActionEvent.ResultAction.NoResponse }
    }

    private fun submitAnswer(status: ResponseStatus, result: () -> ActionEvent) {
        val kit = detail ?: return
        viewModelScope.launch {
            loadingStateFlow.value = LoadingState.LOADING
            val saved = repository.saveDriverSettings(DriverKitCheckingRecordArgs(kit.checkingRecordId, status, "", "", ""))
            loadingStateFlow.value = LoadingState.IDLE
            saved.onSuccess {
                resultStateFlow.value = ResultState.Submitted
                actionEventFlow.tryEmit(result())
            }.onFailure { error ->
                AppLogger.error(TAG, "record $status failed", error)
                actionEventFlow.tryEmit(
                    if (error is IOException) ActionEvent.FailureAction.NetworkFailure else ActionEvent.FailureAction.OtherFailure
                )
            }
        }
    }

    private fun skipOption(left: Int): SkipOption = when {
        left <= 0 -> SkipOption.NoSkips
        left == 1 -> SkipOption.OneSkip
        left <= FEW_SKIPS -> SkipOption.FewSkips(left)
        else -> SkipOption.ManySkips
    }

    private companion object {
        const val TAG = "DriverKitCheckDetailViewModel"
        const val SCREEN_NAME = "driver_kit_check"
        const val KEY_AI_PAGE_STYLE = "KEY_DRIVERKIT_AI_PAGE_STYLE"
        const val SUBMISSION_MANUAL = "MANUAL"
        const val UPLOAD_SCENARIO = "driver_kit_check"
        const val FEW_SKIPS = 3
    }
}
