/*
 * Gathers evidence for cancelling an order: photos from the camera or the gallery are uploaded one
 * at a time, and the uploaded ones feed a photo list for the UI alongside a remaining-character
 * counter for the written text. The camera path needs prepareCapture before photoTaken, because
 * prepareCapture stores the pending file uri that photoTaken uploads and then deletes. submit
 * sends the text plus the uploaded photo paths and maps the result to an OrderCancelState on
 * uiEventsFlow, while upload failures go out on errorEventsFlow. Both event flows replay their
 * latest value to a new collector and drop the oldest value when full.
 */
package com.garterio.driver.module_record.mvvm.order_cacel.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.driver.CoroutineContextProvider
import app.driver.EvidenceImageHelper
import app.driver.EvidenceSubmitter
import javax.inject.Inject
import app.driver.Logger
import app.driver.OrderCancelState
import app.driver.PermissionChecker
import app.driver.PhotoItem
import app.driver.ResourceResolver
import app.driver.TakePhotoState
import app.driver.UploadResult
import androidx.lifecycle.viewModelScope
import com.garterio.app_common.entity.LoadingState
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.order_cacel.ErrorState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.math.max

class RecordCancelOrderEvidenceFragmentViewModel @Inject constructor(
    private val dispatcherProvider: CoroutineContextProvider,
    private val evidenceRepository: EvidenceImageHelper,
    private val resourceProvider: ResourceResolver,
    private val logger: Logger,
    private val storagePermissionChecker: PermissionChecker,
    private val evidenceSubmitter: EvidenceSubmitter
) : ViewModel() {

    companion object {
        private const val LOG_CODE = "LOG_CANCEL_ORDER_PAGE"
        /**
         * Only used to decide whether the add-photo placeholder is shown in photoItemsFlow.
         */
        private const val MAX_PHOTO_COUNT = 3
        /**
         * Only drives the remaining-character counter; submit's own check just requires at least
         * 10 characters and non-blank text.
         */
        private const val MAX_EVIDENCE_LENGTH = 500

        private val ERROR_MESSAGE_EMPTY_URL =
            R.string.cancel_evidence_page_snackbar_add_photo_fail
    }

    data class UploadedPhoto(val url: String, val path: String) {
        override fun toString(): String = "OOO0(OOoO=$url, OOOO=$path)"
    }

    /**
     * Set by prepareCapture, then consumed and cleared by photoTaken; while it is null, photoTaken
     * does nothing.
     */
    private var pendingPhotoUri: Uri? = null

    private val uploadLoadingState = MutableStateFlow(LoadingState.IDLE)
    val uploadLoadingFlow = uploadLoadingState.asStateFlow()

    private val submitLoadingState = MutableStateFlow(LoadingState.IDLE)
    val submitLoadingFlow = submitLoadingState.asStateFlow()

    private val remainingCharacters = MutableStateFlow(MAX_EVIDENCE_LENGTH)
    val remainingCharactersFlow = remainingCharacters.asStateFlow()

    /**
     * With replay 1 a collector that subscribes late still receives the last outcome, and
     * DROP_OLDEST means tryEmit always succeeds.
     */
    private val uiEvents = MutableSharedFlow<OrderCancelState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val uiEventsFlow = uiEvents.asSharedFlow()

    private val selectedPhotos = MutableStateFlow<List<UploadedPhoto>>(emptyList())
    /**
     * For example, two uploaded photos give [Placeholder, photo1, photo2], while three give just
     * the three photos. Eager sharing starts mapping when the view model is created, so the value
     * is ready before any collector.
     */
    val photoItemsFlow = selectedPhotos.map { selectedPhotosList ->
        if (selectedPhotosList.size >= MAX_PHOTO_COUNT) {
            selectedPhotosList.map { photo ->
                PhotoItem.Photo(key = photo.path, uri = photo.url)
            }
        } else {
            // Below the limit an "add photo" placeholder leads the list.
            buildList<PhotoItem> {
                add(PhotoItem.Placeholder)
                addAll(
                    selectedPhotosList.map { photo ->
                        PhotoItem.Photo(key = photo.path, uri = photo.url)
                    }
                )
            }
        }
    }.flowOn(dispatcherProvider.coroutineContext)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = listOf(PhotoItem.Placeholder)
        )

    private val errorEvents = MutableSharedFlow<ErrorState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val errorEventsFlow = errorEvents.asSharedFlow()

    /**
     * Returns Unavailable without camera permission; otherwise it creates a file, and a null uri
     * is logged and turned into EmptyUrlError.
     */
    fun prepareCapture(): TakePhotoState {
        return if (storagePermissionChecker.hasCameraPermission()) {
            val fileUri = evidenceRepository.createImageFile()
            pendingPhotoUri = fileUri
            fileUri?.let { TakePhotoState.TakePhotoAllowed(it) }
                ?: run {
                    logger.error(LOG_CODE, "getFileUri is null")
                    TakePhotoState.EmptyUrlError(
                        resourceProvider.getFormattedString(ERROR_MESSAGE_EMPTY_URL)
                    )
                }
        } else {
            TakePhotoState.Unavailable
        }
    }

    /**
     * The pending file is deleted whether or not the image was saved. Because uploadToLuna
     * suspends until the upload returns, deletion only happens after the upload finishes.
     */
    fun photoTaken(isImageSaved: Boolean) {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            pendingPhotoUri?.let {
                if (isImageSaved) {
                    uploadToLuna(it)
                }
                evidenceRepository.deleteImageFile(it)
                pendingPhotoUri = null
            }
        }
    }

    fun imageTakenFromGallery(uri: Uri) {
        viewModelScope.launch(dispatcherProvider.coroutineContext) {
            uploadToLuna(uri)
        }
    }

    /**
     * The loading flag goes back to IDLE before the result is inspected, so it is IDLE on both the
     * Empty and success branches.
     */
    private suspend fun uploadToLuna(uri: Uri) {
        uploadLoadingState.value = LoadingState.LOADING
        val result = evidenceRepository.uploadImage(uri)
        uploadLoadingState.value = LoadingState.IDLE
        when (result) {
            is UploadResult.Empty -> {
                val errorState = ErrorState(
                    message = resourceProvider.getFormattedString(ERROR_MESSAGE_EMPTY_URL),
                    type = ErrorState.ErrorType.ERROR
                )
                errorEvents.emit(errorState)
            }

            is UploadResult.ImageUploadSuccess -> {
                // A new list is assigned rather than mutated in place, so the StateFlow sees a
                // changed value and re-emits, which updates photoItemsFlow. The path later serves
                // as the item key and the removal key.
                val currentPhotos = selectedPhotos.value.toMutableList()
                currentPhotos.add(UploadedPhoto(result.uri, result.responsePath))
                selectedPhotos.value = currentPhotos
            }
        }
    }

    fun updateRemainingCharacters(currentLength: Int) {
        // Clamped at zero, so a length of 520 shows 0 rather than -20.
        remainingCharacters.value = max(MAX_EVIDENCE_LENGTH - currentLength, 0)
    }

    fun removePhoto(pathToRemove: String) {
        val currentPhotos = selectedPhotos.value.toMutableList()
        // Every entry with a matching path is removed; an unknown path leaves an equal list, which
        // the StateFlow does not re-emit.
        currentPhotos.removeIf { it.path == pathToRemove }
        selectedPhotos.value = currentPhotos
    }

    /**
     * The submit loading flag is set synchronously before launching, so the UI sees LOADING
     * immediately.
     */
    fun submit(evidenceText: String) {
        if (validateRawEvidence(evidenceText)) {
            submitLoadingState.value = LoadingState.LOADING
            viewModelScope.launch(dispatcherProvider.coroutineContext) {
                val result = evidenceSubmitter.submit(
                    rawEvidence = evidenceText,
                    evidencePhotos = selectedPhotos.value.map { it.path }
                )

                submitLoadingState.value = LoadingState.IDLE
                val resultState = when (result) {
                    // Success and Duplicate both lead to Dismissed.
                    EvidenceSubmitter.SubmitResult.Success,
                    EvidenceSubmitter.SubmitResult.Failure.Duplicate -> OrderCancelState.Dismissed

                    EvidenceSubmitter.SubmitResult.Failure.Expired -> OrderCancelState.Loading
                    EvidenceSubmitter.SubmitResult.Failure.Rejected -> OrderCancelState.Cancelled
                    EvidenceSubmitter.SubmitResult.Failure.NetworkError -> OrderCancelState.CommonError(
                        ErrorState(
                            message = resourceProvider.getFormattedString(
                                R.string.app_common_network_error_dialog_description
                            ),
                            type = ErrorState.ErrorType.ERROR
                        )
                    )
                    EvidenceSubmitter.SubmitResult.Failure.Unknown -> OrderCancelState.CommonError(
                        ErrorState(
                            message = resourceProvider.getFormattedString(
                                R.string.app_common_generic_error_message
                            ),
                            type = ErrorState.ErrorType.WARNING
                        )
                    )
                }
                uiEvents.emit(resultState)
            }
        } else {
            // Text that fails validation emits Success straight away without calling the submitter
            // or touching the loading flag.
            uiEvents.tryEmit(OrderCancelState.Success)
        }
    }

    private fun validateRawEvidence(rawEvidence: String): Boolean {
        // Length counts whitespace, so "   short   " (11 characters) passes, while "too short" (9)
        // fails.
        return rawEvidence.isNotBlank() && rawEvidence.length >= 10
    }
}
