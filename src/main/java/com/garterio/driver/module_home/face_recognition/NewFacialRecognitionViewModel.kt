/*
 * Runs one face-verification session: camera frames passed to analyzePhoto go through the
 * anti-fraud detector, detection failures show guidance and feed a timeout check, and successes
 * move the session from DETECTING to CAPTURING. After a 2000 ms capture window that keeps the
 * highest-scoring frame, the photo is uploaded and submitted. The UI learns about progress only
 * through conflated channels exposed as flows: submit progress, reset, errors, dialogs,
 * navigation, capture start and session end. Retries share one counter held in the companion
 * object, and it is compared against a limit read from the key-value store. checkDetectorAvailable
 * initializes the detector and records preCheckTime, which is sent with every submission.
 */
package com.garterio.driver.module_home.face_recognition

import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AntiFraudFaceChecker
import app.driver.CoroutineContextProvider
import app.driver.EventSink as EventTracker
import app.driver.FaceDetectResult
import app.driver.ImageUploadRepository
import app.driver.KeyValueStore
import app.driver.LaunchRepository
import app.driver.OrderSubmitter
import app.driver.TimeProvider
import app.driver.getUptimeMillis
import app.driver.TextSource
import com.garterio.app_common.tracking.sensor.FacialRecognitionEvents
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_home.R
import com.garterio.global.driver.logging.tracking.events.DevEvents
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for face recognition session management.
 */
class NewFacialRecognitionViewModel @Inject constructor(
    private val configRepository: LaunchRepository,
    private val clock: TimeProvider,
    private val faceApi: OrderSubmitter,
    private val eventTracker: EventTracker,
    private val faceDetector: AntiFraudFaceChecker,
    private val imageUploader: ImageUploadRepository,
    keyValueStore: KeyValueStore,
    coroutineContextProvider: CoroutineContextProvider
) : ViewModel() {

    /**
     * Uptime at the detector availability check; it stays 0 if checkDetectorAvailable was never
     * called.
     */
    private var preCheckTime = 0L
    /**
     * Default of 20000 ms, replaced by the init block once the fetched setting arrives.
     */
    private var timeoutMillis: Int = 20 * 1000
    /**
     * Set just before each submission on both paths; it is sent to submitOrder and used as the end
     * point of the success duration.
     */
    private var submitStartTime: Long = 0L
    /**
     * Set only when CAPTURING starts, not on later frames, so the 2000 ms window counts from the
     * first successful frame.
     */
    private var lastCaptureTimeMs = 0L
    /**
     * The frame that starts CAPTURING is stored without a score, so bestScore stays 0f and any
     * later frame in the window with a positive score replaces it.
     */
    private var bestScore = 0f
    /**
     * Each reason is tracked at most once per ViewModel instance, but its message is still shown
     * on every failed frame.
     */
    private val reportedFailReasons = mutableListOf<DetectFailReason>()
    private var capturedBitmap: Bitmap? = null
    /**
     * Base for elapsed-time events and the first start point of the timeout.
     */
    private val sessionStartTime = clock.getUptimeMillis()
    private var timeoutStartTime = sessionStartTime
    /**
     * Example: with a limit of 2, two failures show a dialog and the third closes the screen and
     * clears the count; with 0 the first failure closes.
     */
    private val maxRetryTimes = keyValueStore.getLong("GLOBAL_DRIVER_REGULAR_FR_MAX_RETRY_TIMES")

    data class FacialRecognitionDialogContent(
        val title: TextSource,
        val content: TextSource,
        val cta: TextSource
    )

    /**
     * If the fetch fails or any field in the chain is null, the default stays; a value of 30 gives
     * 30000 ms.
     */
    init {
        // The configured timeout is given in seconds
        viewModelScope.launch(coroutineContextProvider.ioContext) {
            configRepository.fetchLaunchData()
                .getDataOrNull()?.settings?.version?.let { timeoutMillis = it * 1000 }
        }
    }

    /**
     * Receives true when a submission starts and false when it finishes; CONFLATED keeps only the
     * latest value for a slow collector.
     */
    private val _submitResultChannel = Channel<Boolean>(Channel.CONFLATED)
    val submitResult: Flow<Boolean> = _submitResultChannel.receiveAsFlow()

    /**
     * Reset signal for the UI.
     */
    private val _resetSignalChannel = Channel<Unit>(Channel.CONFLATED)
    val resetSignal: Flow<Unit> = _resetSignalChannel.receiveAsFlow()

    private val _errorEventChannel = Channel<ErrorEvent>(Channel.CONFLATED)
    val errorEvents: Flow<ErrorEvent> = _errorEventChannel.receiveAsFlow()

    private val _dialogChannel = Channel<FacialRecognitionDialogContent>(Channel.CONFLATED)
    val dialogEvents: Flow<FacialRecognitionDialogContent> = _dialogChannel.receiveAsFlow()

    private val _navigationChannel = Channel<NavigationEvent>(Channel.CONFLATED)
    val navigationEvents: Flow<NavigationEvent> = _navigationChannel.receiveAsFlow()

    /**
     * Receives one signal per DETECTING to CAPTURING transition.
     */
    private val _captureStartSignalChannel = Channel<Unit>(Channel.CONFLATED)
    val captureStartSignal: Flow<Unit> = _captureStartSignalChannel.receiveAsFlow()

    /**
     * Receives a signal only on successful recognition, 1000 ms before the Finish navigation.
     */
    private val _sessionEndSignalChannel = Channel<Unit>(Channel.CONFLATED)
    val sessionEndSignal: Flow<Unit> = _sessionEndSignalChannel.receiveAsFlow()

    /**
     * DETECTING returns after a failed submission; a successful one leaves CAPTURING in place.
     */
    private var state = State.DETECTING
    enum class State { DETECTING, CAPTURING }

    sealed class ErrorEvent {
        class ShowMessage(val message: TextSource) : ErrorEvent()
        object Retry : ErrorEvent()
    }

    sealed class NavigationEvent {
        object Finish : NavigationEvent()
        object Close : NavigationEvent()
    }

    /**
     * Returns the detector's initialize result and tracks load failure code 0 when it is false.
     */
    fun checkDetectorAvailable(): Boolean {
        preCheckTime = clock.getUptimeMillis()
        val isAvailable = faceDetector.initialize()
        if (!isAvailable) {
            eventTracker.sendDescribedEvent(FacialRecognitionEvents.DevFacialLoadModelFail(0))
        }
        return isAvailable
    }

    /**
     * Only failed frames reach the timeout check, so a steady run of successful frames never times
     * out.
     */
    suspend fun analyzePhoto(bitmap: Bitmap) {
        val currentTime = clock.getUptimeMillis()
        val result = faceDetector.detectFace(bitmap)

        when (result) {
            is FaceDetectResult.FaceDetectFailed -> {
                val reason = result.reason
                reportFailReason(reason)
                // SDK failures track code 1 and business errors code 2; other reasons only show a
                // message.
                when (reason) {
                    DetectFailReason.SDK_DETECT_FAIL -> eventTracker.sendDescribedEvent(
                        FacialRecognitionEvents.DevFacialLoadModelFail(1)
                    )
                    DetectFailReason.BUSINESS_ERROR -> eventTracker.sendDescribedEvent(
                        FacialRecognitionEvents.DevFacialLoadModelFail(2)
                    )
                    else -> {}
                }
                checkTimeout(currentTime, bitmap)
                return
            }
            is FaceDetectResult.FaceDetectSuccess -> {
                // Process success below
            }
            else -> return
        }

        // The first successful frame starts capturing and becomes the fallback photo.
        if (state == State.DETECTING) {
            state = State.CAPTURING
            _captureStartSignalChannel.send(Unit)
            lastCaptureTimeMs = clock.getUptimeMillis()
            capturedBitmap = bitmap
            return
        }

        // Step 2: Throttling logic, keep the best scored photo during the capture window
        if (clock.getUptimeMillis() - lastCaptureTimeMs <= 2000L) {
            // Because every other branch of the when returned, result is smart-cast to
            // FaceDetectSuccess here, which is what makes score readable.
            _errorEventChannel.send(ErrorEvent.Retry)
            val score = result.score
            if (score > bestScore) {
                bestScore = score
                capturedBitmap = bitmap
            }
            return
        }
        // The window is over: the UI is reset and the best frame is submitted.
        _resetSignalChannel.send(Unit)

        // Step 3: Final submission logic
        submitStartTime = clock.getUptimeMillis()
        // Falls back to the current frame if nothing was captured.
        val photoToUpload = capturedBitmap ?: bitmap
        val success = submitPhoto(photoToUpload, true)

        // A failed submission returns to DETECTING with no photo and a zero score, so the next
        // success starts a fresh window.
        if (success) {
            facialRecognitionSuccess()
        } else {
            state = State.DETECTING
            capturedBitmap = null
            bestScore = 0f
            handleRetry()
        }

        // The detector is reset after each submission, whatever its outcome.
        faceDetector.reset()
    }

    /**
     * Example: timeoutStartTime 1000 and timeoutMillis 20000 return until nowMs exceeds 21000.
     */
    private suspend fun checkTimeout(nowMs: Long, bitmap: Bitmap) {
        // The timeout counts from when the ViewModel was created, or from the last timeout retry.
        // Before the fetched setting arrives, the default is 20000 ms.
        if (nowMs - timeoutStartTime <= timeoutMillis) return

        submitStartTime = clock.getUptimeMillis()
        _resetSignalChannel.send(Unit)

        // While retries remain, the timer restarts from now and the verification-failed dialog is
        // shown without submitting anything.
        if(maxRetryTimes > retryCount) {
            retryCount++
            timeoutStartTime = clock.getUptimeMillis()
            _dialogChannel.send(
                FacialRecognitionDialogContent(
                    TextSource.Resource(R.string.facial_recognition_dialog_verification_failed_title),
                    TextSource.Resource(R.string.facial_recognition_dialog_verification_failed_content),
                    TextSource.Resource(R.string.facial_recognition_dialog_verification_failed_cta)
                )
            )
            faceDetector.reset()
            return
        }

        // With retries used up, the current failing frame is submitted with isValid false, and
        // code 1 is tracked only if that submission succeeds; the screen closes either way.
        if (submitPhoto(bitmap, false)) trackAttempt(1)

        retryCount = 0
        _navigationChannel.send(NavigationEvent.Close)
        faceDetector.reset()
    }

    /**
     * Returns true only when the upload succeeds and submitOrder does not fail; the failure codes
     * are 2 for request failure, 3 for upload failure and 4 for submit failure.
     */
    private suspend fun submitPhoto(image: Bitmap, isValid: Boolean): Boolean {
        _submitResultChannel.send(true)
        var isSuccessful = false

        when (val uploadResult = imageUploader.compressAndUpload(
            image,
            ImageCompressHelper.CompressStrategy.LOW_COMPRESSION,
            ImageUploadRepository.UploadAuth.WithScenario("face_recognition_upload"),
            ImageUploadMonitor.UseCase.FACIAL_RECOGNITION_PHOTO
        )) {
            is ImageUploadRepository.UploadResult.Success.UploadedImage -> {
                val imageUrl = uploadResult.token
                val imageSize = uploadResult.bytes.size.toLong()

                // Resolution is estimated as if the image were scaled to fit 1024 by 1024:
                // 2048x1536 gives a scale of 0.5 and 1024*768 = 786432, while 800x600 stays
                // 480000.
                val scaleX = 1024F / image.width
                val scaleY = 1024F / image.height
                val imageResolution = if (scaleX > 1f && scaleY > 1f) {
                    (image.width * image.height).toLong()
                } else {
                    val scale = scaleX.coerceAtMost(scaleY)
                    (image.width * scale * image.height * scale).toLong()
                }

                val result = faceApi.submitOrder(
                    imageUrl,
                    preCheckTime,
                    submitStartTime,
                    1,
                    "JPEG",
                    clock.getUptimeMillis(),
                    Build.DEVICE,
                    "Android",
                    imageResolution,
                    imageSize,
                    isValid
                )
                // False is sent after submitOrder returns, whether it succeeded or failed.
                _submitResultChannel.send(false)

                if (result.isFailure) {
                    trackAttempt(4)
                } else {
                    isSuccessful = true
                }
            }
            is ImageUploadRepository.UploadResult.Failure -> {
                when(uploadResult) {
                    is ImageUploadRepository.UploadResult.Failure.RequestFailure -> trackAttempt(2)
                    is ImageUploadRepository.UploadResult.Failure.UploadFailure -> trackAttempt(3)
                }
                // Both failure subtypes end with the same progress signal.
                _submitResultChannel.send(false)
            }
        }
        return isSuccessful
    }

    /**
     * Tracks code 0 with the time from session start to submission, then clears the shared retry
     * count.
     */
    private suspend fun facialRecognitionSuccess() {
        eventTracker.sendDescribedEvent(
            FacialRecognitionEvents.DevFacialResult(0, submitStartTime - sessionStartTime, true)
        )
        retryCount = 0
        _sessionEndSignalChannel.send(Unit)
        // The delay lets the UI react to the session-end signal before Finish is sent.
        delay(1000L)
        trackFinishState(DevEvents.AntiFraudFrFinishState.NAVIGATE_TO_ORDER_HALL)
        _navigationChannel.send(NavigationEvent.Finish)
    }

    /**
     * Reasons are compared by enum value for tracking, but mapped by their reasonTrack string for
     * the message.
     */
    private suspend fun reportFailReason(reason: DetectFailReason) {
        if (!reportedFailReasons.contains(reason)) {
            reportedFailReasons.add(reason)
            eventTracker.sendDescribedEvent(
                FacialRecognitionEvents.FaceVerificationInstruction("face_verification", reason.reasonTrack)
            )
        }
        _errorEventChannel.send(ErrorEvent.ShowMessage(getFailMessageRes(reason.reasonTrack)))
    }

    /**
     * Reasons without their own message, including SDK and business errors, fall back to the
     * not-in-center text.
     */
    private fun getFailMessageRes(reason: String): TextSource {
        return when(reason) {
            DetectFailReason.MORE_THAN_ONE_FACE.reasonTrack -> TextSource.Resource(R.string.facial_recognition_error_msg_more_than_one_face)
            DetectFailReason.FACE_IS_NOT_IN_CENTER.reasonTrack -> TextSource.Resource(R.string.facial_recognition_error_msg_not_in_center)
            DetectFailReason.FACE_IS_TOO_CLOSE.reasonTrack -> TextSource.Resource(R.string.facial_recognition_error_msg_too_close)
            DetectFailReason.FACE_IS_TOO_FAR.reasonTrack -> TextSource.Resource(R.string.facial_recognition_error_msg_too_far)
            else -> TextSource.Resource(R.string.facial_recognition_error_msg_not_in_center)
        }
    }

    /**
     * The elapsed time is measured from session start to the moment of tracking.
     */
    private fun trackAttempt(failType: Int) {
        val passedTime = clock.getUptimeMillis() - sessionStartTime
        eventTracker.sendDescribedEvent(
            FacialRecognitionEvents.DevFacialResult(failType, passedTime, true)
        )
    }

    /**
     * Public so the screen can report other finish states; the success path uses it as well.
     */
    fun trackFinishState(finishState: DevEvents.AntiFraudFrFinishState) {
        eventTracker.sendDescribedEvent(DevEvents.AntiFraudFrFinishEvent(finishState))
    }

    /**
     * Because the counter lives in the companion object, it carries over to later instances of
     * this ViewModel in the same process until a success or a close resets it.
     */
    companion object {
        // Shared by all instances of this ViewModel
        private var retryCount = 0
    }

    /**
     * Shares its retry budget with the timeout path, but shows the session-expired dialog instead.
     */
    private suspend fun handleRetry() {
        if (maxRetryTimes > retryCount) {
            retryCount++
            _dialogChannel.send(
                FacialRecognitionDialogContent(
                    TextSource.Resource(R.string.facial_recognition_dialog_session_expired_title),
                    TextSource.Resource(R.string.facial_recognition_dialog_session_expired_content),
                    TextSource.Resource(R.string.facial_recognition_dialog_session_expired_cta),
                )
            )
        } else {
            retryCount = 0
            _navigationChannel.send(NavigationEvent.Close)
        }
    }
}
