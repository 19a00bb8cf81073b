/*
 * Drives a camera face check: prepareDetection loads a Liveness model, then analyzePhoto attaches
 * a frame listener that runs detection on each frame and checks the face's size and position
 * against the preview size set by setFrameSize. The first well-placed face starts a two-second
 * window in which the highest-scoring frame is kept. That frame, or the current frame once the
 * timeout passes, goes to submitPhoto, which compresses it, fetches an upload token, uploads the
 * bytes and submits the file name with timing and device data through recognitionRepository.
 * Progress and outcomes reach the UI through the detect, capture, success, result and reset flows.
 * Frame handling shares mutable state under frameMutex.
 */
package com.garterio.driver.module_home.face_recognition

import android.graphics.Bitmap
import android.os.Build
import com.garterio.common_android.helper.CameraXHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.common_android.utils.ImgHelper
import com.garterio.lib_common.utils.GlobalUtils
import com.cylerio.liveness.Liveness
import kotlinx.coroutines.channels.BufferOverflow
import androidx.lifecycle.ViewModel
import androidx.camera.core.ImageProxy
import app.driver.LaunchRepository
import app.driver.CoroutineContextProvider
import app.driver.EventFlow
import app.driver.EventTracker
import com.garterio.app_common.tracking.sensor.FacialRecognitionEvents
import javax.inject.Inject
import app.driver.OrderSubmitter
import app.driver.TimeProvider
import app.driver.InboxDataSource
import app.driver.asEventFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.driver.mutableEventFlow
import app.driver.createDropOldestChannel
import androidx.lifecycle.viewModelScope
/**
 * The model, frame size and per-attempt fields below are shared between prepareDetection, the
 * frame listener and submitPhoto, so a new attempt must go through prepareDetection to reset them.
 */
class FacialRecognitionViewModel @Inject constructor(
    private val cameraRepository: LaunchRepository,
    private val dispatcherProvider: CoroutineContextProvider,
    private val timeProvider: TimeProvider,
    private val uploadRepository: InboxDataSource,
    private val recognitionRepository: OrderSubmitter,
    private val analyticsTracker: EventTracker,
    private val imageUploadMonitor: ImageUploadMonitor,
    private val imageCompressHelper: ImageCompressHelper
) : ViewModel() {
    /**
     * Baseline for the durations reported in DevFacialResult, so those measure time since the
     * ViewModel was created rather than since the current attempt.
     */
    private val createdTime = timeProvider.now()

    /**
     * Preview size from setFrameSize. isFaceInFrame maps the detected rect into this space and
     * derives every size and centre limit from it, so it must be set before frames arrive.
     */
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    /**
     * Emitted after the model is unloaded on a failed or abandoned attempt, telling the UI to
     * start over.
     */
    private val resetSignal = mutableEventFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val resetFlow: EventFlow<Unit> = resetSignal.asEventFlow()

    /**
     * Carries per-frame guidance: SUCCESS when a face passes isFaceInFrame, otherwise the reason
     * the face failed.
     */
    private val detectResultSignal = createDropOldestChannel<DetectResult>()

    val detectResultFlow: EventFlow<DetectResult> = detectResultSignal.asEventFlow()

    private var liveness: Liveness? = null

    /**
     * Fires once per attempt, when the first well-placed face is seen, marking the start of the
     * capture window.
     */
    private val captureSignal = createDropOldestChannel<Unit>()
    val captureFlow: EventFlow<Unit> = captureSignal.asEventFlow()

    /**
     * Emitted only when the server accepted a successful capture, after the model has been
     * unloaded.
     */
    private val resultSignal = mutableEventFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val resultFlow: EventFlow<Unit> = resultSignal.asEventFlow()

    /**
     * true when a submission starts, and false once it ends in a failure or after submitOrder
     * returns, so it can serve as a busy indicator.
     */
    private val successSignal = createDropOldestChannel<Boolean>()
    val successFlow = successSignal.asEventFlow()

    private var status: Status = Status.STATUS_PREPARE
    /**
     * Each frame launches its own coroutine, so this lock makes status, maxFaceScore, resultPhoto
     * and finished change one frame at a time.
     */
    private val frameMutex = Mutex()
    /**
     * Set before submitPhoto runs, so frames still queued behind the lock are closed and ignored.
     */
    private var finished = false

    private var detectStartTime: Long = 0L
    private var captureStartTime: Long = 0L
    /**
     * Time of the frame that triggered submission; it is sent as the capture time and used for the
     * success duration.
     */
    private var lastAttemptTime: Long = 0L
    private var maxFaceScore: Int = 0
    /**
     * Entries are only ever added here, so each guidance reason is sent to analytics at most once
     * per ViewModel.
     */
    private val detectedResults = mutableListOf<DetectResult>()

    fun setFrameSize(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
    }

    /**
     * Resets the per-attempt fields on the caller's thread, then loads or reuses the model and
     * starts frame analysis on the IO dispatcher.
     */
    fun prepareDetection(cameraAnalyzer: CameraXHelper.CaptureSource) {
        detectStartTime = timeProvider.now()
        status = Status.STATUS_PREPARE
        maxFaceScore = 0
        finished = false
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                // Liveness is created and prepared when none is held, and reused on later calls. If
                // prepareModels fails or the model is unloaded, the instance is dropped, so the next
                // call prepares a new one.
                if (liveness == null) {
                    liveness = Liveness()
                    if (liveness?.prepareModels(GlobalUtils.getContext()) == true) {
                        analyzePhoto(cameraAnalyzer)
                    } else {
                        // model preparation did not succeed
                        liveness = null
                        analyticsTracker.track(FacialRecognitionEvents.DevFacialLoadModelFail(0))
                    }
                } else {
                    analyzePhoto(cameraAnalyzer)
                }
            } catch (throwable: Throwable) {
                // setting up the detection threw
                analyticsTracker.track(FacialRecognitionEvents.DevFacialLoadModelFail(1))
            }
        }
    }

    private suspend fun analyzePhoto(cameraAnalyzer: CameraXHelper.CaptureSource) {
        // getDataOrNull turns a failed fetch into null, which leads to the default timeout below.
        val result = cameraRepository.fetchLaunchData().getDataOrNull()
        // Shared by every frame of this listener; during the capture window it holds the
        // best-scoring bitmap.
        var resultPhoto: Bitmap? = null
        // The configured timeout (in seconds) is converted to milliseconds. When no config is
        // loaded, the timeout falls back to 20000 ms (20 s).
        val timeout = result?.settings?.version?.times(1000) ?: 20000
        // Example: a configured value of 30 gives 30000 ms, so any frame arriving more than 30 s
        // after prepareDetection ends the attempt. Each frame is closed before every return below.
        cameraAnalyzer.addListener { image ->
            viewModelScope.launch(dispatcherProvider.io()) {
                frameMutex.withLock {
                if (finished) {
                    image.close()
                    return@launch
                }
                // The timeout counts from the latest prepareDetection call. Once it passes, the
                // current frame is submitted as a failed attempt whether or not a face is present.
                if (timeProvider.now() - detectStartTime > timeout) { //超时上传当前照片
                    resultPhoto = image.toBitmap()
                    lastAttemptTime = timeProvider.now()
                    finished = true
                    submitPhoto(photo = resultPhoto, isSuccess = false)
                    cameraAnalyzer.stop()
                    image.close()
                    return@launch
                }

                // Returns null when no model is held, which is handled like a frame without a
                // face.
                val faceData = image.detectFace()
                // image.height goes into the parameter named frameWidth and image.width into
                // frameHeight, so the scaling inside isFaceInFrame divides x by the image height
                // and y by the image width.
                if (faceData == null ||
                    !isFaceInFrame(faceData, image.height, image.width)
                ) {
                    image.close()
                    return@launch
                }
                // SUCCESS goes straight to the channel without passing through emitDetectResult,
                // so it is never tracked.
                detectResultSignal.emit(DetectResult.SUCCESS)
                // status goes back to STATUS_PREPARE only when prepareDetection is called again, so
                // captureSignal fires once per attempt.
                if (status == Status.STATUS_PREPARE) {
                    captureSignal.emit(Unit)
                    captureStartTime = timeProvider.now()
                    status = Status.STATUS_CAPTURE
                    resultPhoto = image.toBitmap()
                    image.close()
                } else {
                    // Within 2000 ms of the first good frame, frames only compete for the best
                    // score, and the first good frame after the window submits. Example: with the
                    // first good frame at t=5000 ms, frames up to 7000 are compared and one at
                    // 7100 triggers the upload.
                    if ((timeProvider.now() - captureStartTime) <= 2000L) {
                        // maxFaceScore starts again at 0 with each prepareDetection call.
                        if (faceData[5] > maxFaceScore) {
                            maxFaceScore = faceData[5]
                            resultPhoto = image.toBitmap()
                        }
                        image.close()
                        return@launch
                    } else {
                        cameraAnalyzer.stop()
                        lastAttemptTime = timeProvider.now()
                        // Falls back to the current frame when no bitmap was kept, for instance
                        // when conversion returned null.
                        val finalPhoto = resultPhoto ?: image.toBitmap()
                        image.close()
                        finished = true
                        submitPhoto(photo = finalPhoto, isSuccess = true)
                    }
                }
                }
            }
        }
    }

    /**
     * The result may be null, which submitPhoto handles as a failed attempt.
     */
    private suspend fun ImageProxy.toBitmap(): Bitmap? {
        return ImgHelper.getBitmapFromYuv(this, false)
    }

    /**
     * Runs the upload pipeline in order: compress, fetch a token, upload the bytes, report the
     * upload duration, then submit the result with timing and device data.
     */
    private fun submitPhoto(
        photo: Bitmap?,
        isSuccess: Boolean
    ) {
        viewModelScope.launch(dispatcherProvider.io()) {
            successSignal.emit(true)

            // A missing bitmap or a failed compression ends the attempt without an analytics
            // event, unlike the later failures that go through exitDetection.
            if (photo == null) {
                successSignal.emit(false)
                liveness?.unloadModel()
                liveness = null
                resetSignal.emit(Unit)
                return@launch
            }

            val imageBytes = imageCompressHelper.compress(
                bitmap = photo,
                useCase = ImageUploadMonitor.UseCase.FACIAL_RECOGNITION_PHOTO,
                service = ImageUploadMonitor.Service.LUNA
            )

            if (imageBytes == null) {
                successSignal.emit(false)
                liveness?.unloadModel()
                liveness = null
                resetSignal.emit(Unit)
                return@launch
            }

            // The uploadToken from this result addresses the byte upload below, and a null token
            // becomes an empty string.
            val uploadImageResult = uploadRepository.fetchInboxNews("face_recognition_upload")
            if (uploadImageResult.isFailure) {
                exitDetection(liveness, 2)
                successSignal.emit(false)
                return@launch
            }

            val uploadUrl =
                uploadImageResult.getOrNull()?.uploadToken
                    .orEmpty()

            analyticsTracker.track(FacialRecognitionEvents.ImageSize(imageBytes.size.toLong()))
            val startTime = timeProvider.now()
            val uploadPhotoResult = uploadRepository.fetchInboxData(
                uploadToken = uploadUrl,
                imageBytes = imageBytes,
                imageFormat = "JPEG"
            )
            if (uploadPhotoResult.isFailure) {
                exitDetection(liveness, 3)
                successSignal.emit(false)
                return@launch
            }

            val photoResult = uploadPhotoResult.getOrNull()
                ?: return@launch
            imageUploadMonitor.reportUploadDuration(
                service = ImageUploadMonitor.Service.LUNA,
                useCase = ImageUploadMonitor.UseCase.FACIAL_RECOGNITION_PHOTO,
                duration = timeProvider.now() - startTime
            )
            // The uploaded file's name identifies the image in submitOrder.
            val tokenId = photoResult.fileName

            // Pixel count of the image if it were scaled to fit within 1024x1024, or its own count
            // if it already fits. Example: 2048x1536 gives rate 0.5, so 1024*768 = 786432; 800x600
            // stays 480000; 800x2048 scales by 0.5 to 409600.
            var pixelNumber = 0L
            var rate = 0f
            val widthTarget = 1024f
            val heightTarget = 1024f
            photo?.apply {
                rate = widthTarget / width
                val heightRate = heightTarget / height
                if (rate > 1f && heightRate > 1f) {
                    pixelNumber = width * height.toLong()
                } else {
                    rate = minOf(rate, heightRate)
                    pixelNumber = (width * rate * height * rate).toLong()
                }
            }

            // tokenId, detect time, capture time, auth type, bitmap format, detect end time, device
            // model, device locale, pixel count, image size, support flag, in this order
            val uploadFaceResult = recognitionRepository.submitOrder(
                tokenId,
                detectStartTime,
                lastAttemptTime,
                1,
                "JPEG",
                timeProvider.now(),
                Build.DEVICE,
                "Android",
                pixelNumber,
                imageBytes.size.toLong(),
                isSuccess
            )
            // Ends the busy state before the outcome is handled, on both branches below.
            successSignal.emit(false)

            if (uploadFaceResult.isFailure) {
                exitDetection(liveness, 4)
                return@launch
            }

            // isFaceInFrame's caller passes isSuccess false only on the timeout path, so an
            // accepted timeout upload still ends through exitDetection with code 1.
            if (isSuccess) {
                analyticsTracker.track(
                    FacialRecognitionEvents.DevFacialResult(
                        0,
                        lastAttemptTime - createdTime,
                        false
                    )
                )
                liveness?.unloadModel()
                liveness = null
                resultSignal.emit(Unit)
            } else {
                exitDetection(liveness, 1)
            }
        }
    }

    /**
     * Passes only for exactly one face whose area lies between 1/12 and 1/3 of the preview and
     * whose centre lies within a quarter of the preview size from its middle on both axes.
     * Example: with a 720x1280 preview, the area must lie between 76800 and 307200 and the centre
     * within 180 px horizontally and 320 px vertically of (360, 640).
     */
    private fun isFaceInFrame(
        faceResults: IntArray,
        frameWidth: Int,
        frameHeight: Int
    ): Boolean {
        // faceResults[7..10] hold the face rect (left, top, right, bottom) in detection image coordinates
        val faceNumber = faceResults[0]
        val faceCount = faceResults[6]
        val left = faceResults[7] / frameWidth.toFloat() * this.frameWidth
        val top = faceResults[8] / frameHeight.toFloat() * this.frameHeight
        val width = faceResults[9] / frameWidth.toFloat() * this.frameWidth - left
        val height = faceResults[10] / frameHeight.toFloat() * this.frameHeight - top
        val faceSize = width * height
        val centerX = left + width / 2
        val centerY = top + height / 2

        // A value of 2 in faceResults[0] is recorded as event code 2 without rejecting the frame.
        if (faceNumber == 2) {
            analyticsTracker.track(FacialRecognitionEvents.DevFacialLoadModelFail(2))
        }

        when {
            faceCount > 1 -> {
                emitDetectResult(DetectResult.MORE_THAN_ONE_FACE)
                return false
            }

            // With no face detected, the off-centre reason is reported.
            faceCount < 1 -> {
                emitDetectResult(DetectResult.FACE_IS_NOT_IN_CENTER)
                return false
            }

            faceSize < (this.frameWidth * this.frameHeight / 12) -> {
                emitDetectResult(DetectResult.FACE_IS_TOO_FAR)
                return false
            }

            faceSize > (this.frameWidth * this.frameHeight / 3) -> {
                emitDetectResult(DetectResult.FACE_IS_TOO_CLOSE)
                return false
            }

            !(Math.abs(centerX - (this.frameWidth / 2)) > this.frameWidth / 4)
                    && !(Math.abs(centerY - (this.frameHeight / 2)) > this.frameHeight / 4) -> {
                return true
            }

            else -> {
                emitDetectResult(DetectResult.FACE_IS_NOT_IN_CENTER)
                return false
            }
        }
    }

    /**
     * Converts the frame to NV21 and then to RGB before detection. isFaceInFrame and analyzePhoto
     * read the returned array by index.
     */
    private suspend fun ImageProxy.detectFace(): IntArray? {
        val nv21 = with(ImgHelper) { getNv21Img() }
            ?: ByteArray(0)

        val rgbBytes = ImgHelper.nv21ToRgb(
            nv21,
            width,
            height
        )
        // Call Liveness function to detect the face in image
        val livenessResult = liveness?.detect(
            rgbBytes,
            width,
            height,
            0,
            0,
            height,
            width,
        )
        return livenessResult
    }

    /**
     * tryEmit is used because the caller, isFaceInFrame, is not a suspend function. Analytics is
     * deduplicated through detectedResults, but every result still reaches the channel.
     */
    private fun emitDetectResult(result: DetectResult) {
        if (!detectedResults.contains(result)) {
            detectedResults.add(result)
            // 人脸对焦动作命中
            analyticsTracker.track(FacialRecognitionEvents.FaceVerificationInstruction("face_verification", result.reasonTrack))
        }
        detectResultSignal.tryEmit(result)
    }

    companion object {}

    /**
     * reasonTrack is the analytics reason that emitDetectResult sends.
     */
    enum class DetectResult(val reasonTrack: String) {
        FACE_IS_NOT_IN_CENTER("face_not_centralised"),
        FACE_IS_TOO_FAR("face_too_far"),
        FACE_IS_TOO_CLOSE("face_too_close"),
        MORE_THAN_ONE_FACE("more_than_one_face"),
        SUCCESS("")
    }

    /**
     * PREPARE lasts until the first well-placed face, then CAPTURE lasts for the best-frame
     * window.
     */
    enum class Status {
        STATUS_PREPARE,
        STATUS_CAPTURE
    }

    /**
     * Reports the reason code with the time since creation, unloads the given model, clears the
     * field and signals the UI to reset. Codes used: 1 completed timeout attempt, 2 token fetch
     * failed, 3 byte upload failed, 4 submit failed.
     */
    private suspend fun exitDetection(
        target: Liveness?,
        reason: Int
    ) {
        analyticsTracker.track(FacialRecognitionEvents.DevFacialResult(reason, timeProvider.now() - createdTime, false))
        target?.unloadModel()
        liveness = null
        resetSignal.emit(Unit)
    }
}
