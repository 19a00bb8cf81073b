/*
 * Runs an infraction appeal form that holds a description and up to three photo evidence items,
 * uploads each photo and then submits the appeal with the upload responses. Calls such as
 * setDescription, uploadPhoto and removeEvidence change private fields, and pushFormState then
 * publishes them as a new AppealFormState. Uploads and submission run on the IO dispatcher and set
 * loadingStateFlow around the network call. Failures go through handleError to messageEventsFlow,
 * and a successful submission sends ShowSuccessPage on navigationEventsFlow.
 */
package com.garterio.driver.module_record.mvvm.infractionappeal

import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AppealFormState
import app.driver.CoroutineContextProvider
import app.driver.EvidenceItem
import app.driver.InfractionAppealApi
import app.driver.InboxDataSource as ImageUploadRepository
import app.driver.DriverLogger
import app.driver.ErrorResolver
import app.driver.ResourceProvider
import app.driver.TimeProvider
import app.driver.getUptimeMillis
import app.driver.submitAppeal
import app.driver.createDropOldestChannel
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.R
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class InfractionAppealViewModel @Inject constructor(
    private val logger: DriverLogger,
    private val uploadRepository: ImageUploadRepository,
    private val networkErrorChecker: ErrorResolver,
    private val appealRepository: InfractionAppealApi,
    private val dispatcherProvider: CoroutineContextProvider,
    private val clock: TimeProvider,
    private val imageUploadMonitor: ImageUploadMonitor,
    private val resourceProvider: ResourceProvider,
    private val imageCompressHelper: ImageCompressHelper,
) : ViewModel() {

    /* ===================== StateFlow ===================== */

    private val _formState = MutableStateFlow(
        AppealFormState(
            description = "",
            evidences = emptyList(),
            canAdd = true
        )
    )
    /**
     * Only pushFormState writes this value, so it shows description and evidences as they were
     * after the last change.
     */
    val formStateFlow: StateFlow<AppealFormState> = _formState.asStateFlow()

    private val _loadingState = MutableStateFlow(LoadingState.IDLE)
    val loadingStateFlow: StateFlow<LoadingState> = _loadingState.asStateFlow()

    /**
     * uploadPhoto stores the local file path as each evidence label, so previewEvidence emits that
     * path here.
     */
    private val previewChannel: MutableSharedFlow<String> = createDropOldestChannel()
    val previewFlow: SharedFlow<String> = previewChannel.asSharedFlow()

    /* ===================== Events ===================== */

    sealed class NavigationEvent {

        data class ShowSuccessPage(
            val reviewDays: Int?,
        ) : NavigationEvent()

    }

    sealed class MessageEvent {
        abstract val msg: String

        data class WarningType(override val msg: String) : MessageEvent()
        data class ErrorType(override val msg: String) : MessageEvent()
    }

    /**
     * With capacity 1 and DROP_OLDEST, a new event replaces one that has not been collected yet.
     * send therefore never suspends, and receiveAsFlow gives each event to a single collector.
     */
    private val _validationEvents =
        Channel<NavigationEvent>(
            capacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val navigationEventsFlow = _validationEvents.receiveAsFlow()

    private val _messageEvents =
        Channel<MessageEvent>(
            capacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val messageEventsFlow = _messageEvents.receiveAsFlow()

    /* ===================== Domain state ===================== */
    private var description = ""
    /**
     * Changes reassign this field to a new list instead of mutating it, so each AppealFormState
     * holds a separate list instance.
     */
    private var evidences: List<EvidenceItem> = emptyList()
    /**
     * Every non-empty upload response is recorded here, even when the three-item limit stops it
     * from becoming an evidence item. submitAppeal sends this list as the pictures.
     */
    private val uploadedUrls: MutableList<String> = mutableListOf()
    /* ===================== Intentions ===================== */

    fun setDescription(value: String) {
        description = value
        pushFormState()
    }

    private fun addEvidenceIfAllowed(label: String, value: String) {
        // The label is the local path, so an empty path adds no evidence, although its response
        // was already added to uploadedUrls.
        if (label.isEmpty()) return
        if (evidences.size < 3) {
            addEvidence(label, value)
        }
    }

    private fun addEvidence(label: String, value: String) {
        evidences = evidences + createEvidence(label, value)
        pushFormState()
    }

    private fun createEvidence(label: String, value: String) : EvidenceItem{
        return EvidenceItem(label, value)
    }

    /**
     * The item is removed by data class equality. Then only the first upload entry equal to its
     * value is removed.
     */
    fun removeEvidence(evidenceNumber: EvidenceItem) {
        evidences -= evidenceNumber
        for(each in uploadedUrls)
        {
            if(each == evidenceNumber.value)
            {
                uploadedUrls -=each
                // The loop stops right after removing from the list it is iterating, so the
                // iterator never continues over a modified list.
                break
            }
        }
        pushFormState()
    }

    fun previewEvidence(evidenceNumber: EvidenceItem) {
        previewChannel.tryEmit(evidenceNumber.label)
    }

    fun uploadPhoto(path: String,fileType : String) {
        // This is set before launching, so the UI shows loading right away, not only once the IO
        // coroutine starts.
        _loadingState.value = LoadingState.LOADING
        viewModelScope.launch(dispatcherProvider.io()) {
            val startTime = clock.getUptimeMillis()

            val file = File(path)

            val bitmap = BitmapFactory.decodeFile(file.absolutePath)

            val byteArray = imageCompressHelper.compress(
                bitmap = bitmap,
                useCase = ImageUploadMonitor.UseCase.INFRACTION_APPEAL,
                service = ImageUploadMonitor.Service.UIMG,
            )

            val result = uploadRepository.uploadBytes(byteArray, fileType)

            // Loading is cleared before the result is checked, so it returns to IDLE on both
            // success and failure.
            _loadingState.value = LoadingState.IDLE

            result.onSuccess {
                    response->
                val uploadedDataInfo = response ?: ""

                // The timing runs from before the decode to after the upload. For example, a start
                // of 1000 and an end of 3500 reports 2500 ms. It is reported only for successful
                // uploads.
                val endTime = clock.getUptimeMillis()
                imageUploadMonitor.reportUploadDuration(ImageUploadMonitor.Service.UIMG, ImageUploadMonitor.UseCase.INFRACTION_APPEAL, endTime - startTime)

                // A null response became "" above, so both null and empty responses end up here
                // and are logged rather than added.
                if (uploadedDataInfo.isNotEmpty()) {
                    uploadedUrls.add(uploadedDataInfo)
                    addEvidenceIfAllowed(path,uploadedDataInfo)
                }
                else {
                    logger.info("UploadImage","Success but result empty data")
                }
            }
            result.onFailure {
                err -> handleError(err)
            }
        }
    }

    fun submitAppeal(violationNo: String) {
        // Submission is blocked only when the description is blank and there is no evidence. For
        // example, a description of "  " with one evidence item passes, and the untrimmed "  " is
        // sent as the remark.
        if(description.trim().isNullOrBlank() && evidences.isEmpty())
        {
            _messageEvents.trySend(
                MessageEvent.ErrorType(
                    resourceProvider.getFormattedString(R.string.appeal_form_empty_evidence_error)
                )
            )
        }
        else {
            _loadingState.value = LoadingState.LOADING
            viewModelScope.launch(dispatcherProvider.io()) {
                val result = appealRepository.submitAppeal(
                    violationNumbers = listOf(violationNo),
                    pictures = uploadedUrls,
                    remark = description
                )

                _loadingState.value = LoadingState.IDLE

                // The channel drops its oldest event instead of suspending, so this send completes
                // even if nothing is collecting.
                result.onSuccess { data ->
                    _validationEvents.send(NavigationEvent.ShowSuccessPage(data.reviewDays))
                }

                result.onFailure {
                    err -> handleError(err)
                }
            }
        }
    }

    /* ===================== Helpers ===================== */

    private suspend fun handleError(e: Throwable) {
        // The error is always logged. Retryable errors become a generic network ErrorType message,
        // and all others become a WarningType carrying the resolver's own message.
        logger.error("LOG_INFRACTION_APPEAL",e)
        if (networkErrorChecker.isRetryable(e)) {
            _messageEvents.send(
                MessageEvent.ErrorType(
                    resourceProvider.getFormattedString(R.string.app_common_network_error_dialog_description)
                )
            )
        } else {
            _messageEvents.send(MessageEvent.WarningType(msg = networkErrorChecker.getErrorMessage(e)))
        }
    }


    /**
     * canAdd uses the same limit of three as addEvidenceIfAllowed. For example, two items give
     * true and three give false.
     */
    private fun pushFormState() {
        _formState.value = AppealFormState(
            description = description,
            evidences = evidences,
            canAdd = evidences.size < 3
        )
    }

    companion object
}
