package com.garterio.app_common.activity.sticker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AppCoroutineDispatchers
import app.driver.DetectionResult
import app.driver.ImageUploadRepository
import app.driver.StickerCheckAnalytics
import app.driver.TimedStickerDetector
import app.driver.TimeProvider
import app.driver.getUptimeMillis
import app.driver.ViewModelFactory as ViewModelAssistedFactory
import com.garterio.app_common.activity.sticker.data.FailType
import com.garterio.app_common.activity.sticker.data.SubmissionResult
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The sticker camera: while AI checking is on, each camera frame goes through the sticker
 * detector until a sticker is found (capture enabled) or the timeout passes; the photo the driver
 * takes is shown for confirmation, then uploaded, and the result goes back to the web page that
 * opened the camera. The arguments come from the intent extras StickerInstructionActivity passes.
 */
class StickerAiCameraViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val timeProvider: TimeProvider,
    private val imageUploadRepository: ImageUploadRepository,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val stickerDetector: TimedStickerDetector,
    private val imageCompressor: ImageCompressor,
    private val stickerAiTrackEventsHandler: StickerCheckAnalytics,
) : ViewModel() {
    interface Factory : ViewModelAssistedFactory<StickerAiCameraViewModel>

    private val imgKey: String = savedStateHandle["ai_camera_img_key"] ?: ""
    private val aiEnabled: Boolean = savedStateHandle["ai_camera_flag"] ?: false
    private val timeoutMillis: Long = savedStateHandle["ai_camera_timeout"] ?: DEFAULT_TIMEOUT_MILLIS

    val exampleUrl: String = savedStateHandle["ai_camera_example_url"] ?: "about:blank"

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableAngle = MutableLiveData<String>(savedStateHandle["ai_camera_angle"] ?: "")
    val angle: LiveData<String> = mutableAngle

    /** The torch; off until the driver turns it on. */
    private val mutableFlag = MutableLiveData(false)
    val flag: LiveData<Boolean> = mutableFlag

    private val mutableResult = MutableLiveData<DetectionResult>()
    val result: LiveData<DetectionResult> = mutableResult

    /** Set once the driver picks the manual photo in the scan-failed dialog: frames are no longer checked. */
    private var manualMode = false

    /** Frames are checked only between camera mode and the capture or a timeout. */
    @Volatile
    private var analyzing = false

    /** Whether the sticker was found when the driver took the photo; it names the submission type. */
    private var detectedWhenCaptured = false
    private var stickerDetected = false
    private var cameraStartMillis = 0L
    private var capturedPhoto: File? = null
    private var capturedBitmap: Bitmap? = null

    private val submissionType: String
        get() = if (detectedWhenCaptured) SUBMISSION_AI else SUBMISSION_MANUAL

    fun trackCameraMode() {
        stickerAiTrackEventsHandler.trackPageViewed(if (aiEnabled) SUBMISSION_AI else SUBMISSION_MANUAL, currentAngle())
    }

    /**
     * Camera mode: with AI checking the screen scans (capture disabled until a sticker is found);
     * without it, or after the driver chose the manual photo, capture is ready at once.
     */
    fun postCameraMode() {
        stickerDetected = false
        analyzing = aiEnabled && !manualMode
        mutableResult.postValue(if (analyzing) DetectionResult.Readiness.NotReady else DetectionResult.Readiness.Ready)
    }

    /** The timeout counts from each camera start. */
    fun updateTimeout() {
        cameraStartMillis = timeProvider.getUptimeMillis()
        if (aiEnabled) {
            stickerDetector.setTimeoutMillis(timeoutMillis)
        }
    }

    /**
     * Checks one camera frame. A frame that could not be decoded, or one that arrives outside
     * scanning, is skipped. A timeout stops scanning until the driver answers the dialog.
     */
    suspend fun analyzePhoto(bitmap: Bitmap?, rotation: Float) {
        if (bitmap == null || !analyzing) return
        val start = timeProvider.getUptimeMillis()
        val outcome = stickerDetector.detect(bitmap, rotation)
        stickerAiTrackEventsHandler.setDetectionTimeout(timeProvider.getUptimeMillis() - start)
        if (!analyzing) return
        when (outcome) {
            is DetectionResult.DetectionOutcome.Success -> stickerDetected = true
            is DetectionResult.DetectionOutcome.Failure -> {
                stickerDetected = false
                if (outcome.failType == FailType.TIME_OUT) {
                    analyzing = false
                    stickerAiTrackEventsHandler.trackTimeout()
                }
            }
        }
        mutableResult.postValue(outcome)
    }

    /** The capture button: scanning stops and the activity takes the photo. */
    fun dismissResult() {
        if (stickerDetected) {
            stickerAiTrackEventsHandler.trackEnabledCameraTapped()
        } else {
            stickerAiTrackEventsHandler.trackManualCameraTapped()
        }
        detectedWhenCaptured = analyzing && stickerDetected
        analyzing = false
        mutableResult.value = DetectionResult.PhotoState.Errored
    }

    /**
     * The photo the camera saved, turned upright and compressed, is shown for confirmation; no
     * file, or one that holds no image, ends in PhotoState.Empty.
     */
    fun onImageCaptured(photo: File?) {
        if (photo == null) {
            mutableResult.postValue(DetectionResult.PhotoState.Empty)
            return
        }
        if (detectedWhenCaptured) {
            stickerAiTrackEventsHandler.reportDetection(
                timeProvider.getUptimeMillis() - cameraStartMillis, true, false, stickerDetector.getModelType()
            )
        }
        viewModelScope.launch {
            val loaded = withContext(appCoroutineDispatchers.io) {
                runCatching {
                    val compressed = imageCompressor.compressAndRotateBitmapFile(photo, appCoroutineDispatchers.io)
                    compressed?.let { it to BitmapFactory.decodeFile(it.path) }
                }.getOrNull()
            }
            photo.delete()
            val bitmap = loaded?.second
            if (bitmap == null) {
                mutableResult.value = DetectionResult.PhotoState.Empty
            } else {
                capturedPhoto = loaded.first
                capturedBitmap = bitmap
                mutableResult.value = DetectionResult.PhotoState.Loaded(bitmap)
            }
        }
    }

    /**
     * Uploads the confirmed photo. The web page gets the image key it asked with, the uploaded
     * image's name and the local file (StickerSubmissionHandler reads and deletes it).
     */
    fun uploadImage() {
        val bitmap = capturedBitmap
        val photo = capturedPhoto
        if (bitmap == null || photo == null) {
            mutableResult.value = DetectionResult.PhotoState.Empty
            return
        }
        mutableLoading.value = true
        viewModelScope.launch {
            val upload = withContext(appCoroutineDispatchers.io) {
                imageUploadRepository.compressAndUpload(
                    bitmap = bitmap,
                    auth = ImageUploadRepository.UploadAuth.WithScenario(UPLOAD_SCENARIO),
                    useCase = ImageUploadMonitor.UseCase.DRIVER_STICKER_CHECK,
                )
            }
            mutableLoading.value = false
            val submission = when (upload) {
                is ImageUploadRepository.UploadResult.Success.UploadedImage -> {
                    stickerAiTrackEventsHandler.trackAiPhotoSubmitted(submissionType, currentAngle())
                    SubmissionResult.Success(
                        SubmissionResult.Success.SubmissionSuccessResult(imgKey, upload.token, photo.path, submissionType)
                    )
                }
                is ImageUploadRepository.UploadResult.Failure -> SubmissionResult.Fail(upload.message)
            }
            mutableResult.value = DetectionResult.SubmissionOutcome(submission)
        }
    }

    fun onSubmissionCancelled() {
        mutableResult.value = DetectionResult.SubmissionOutcome(SubmissionResult.Cancel)
    }

    fun toggleFlag() {
        mutableFlag.value = mutableFlag.value != true
    }

    /** The scan-failed dialog's manual choice: capture without the sticker check from now on. */
    fun onRetry() {
        manualMode = true
        analyzing = false
    }

    /** The scan-failed dialog's primary choice: keep scanning, the timeout counting again. */
    fun startAnalysis() {
        stickerAiTrackEventsHandler.trackPrimaryButtonClicked(currentAngle())
        manualMode = false
    }

    /** A camera error: no frame is checked until the camera starts again. */
    fun resetResult() {
        analyzing = false
        stickerDetected = false
        mutableResult.postValue(DetectionResult.Readiness.NotReady)
    }

    override fun onCleared() {
        super.onCleared()
        analyzing = false
        stickerDetector.reset()
    }

    private fun currentAngle(): String = mutableAngle.value ?: ""

    companion object {
        const val SUBMISSION_AI = "ai"
        const val SUBMISSION_MANUAL = "manual"

        /** The upload token is asked for under the sticker check's use case name. */
        const val UPLOAD_SCENARIO = "sticker_check_photo"

        /** As StickerInstructionViewModel's default when no timeout was passed. */
        const val DEFAULT_TIMEOUT_MILLIS = 10L
    }
}
