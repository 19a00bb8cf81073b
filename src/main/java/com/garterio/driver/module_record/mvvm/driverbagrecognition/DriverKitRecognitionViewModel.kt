/*
 * Runs a camera recognition loop for a bag check: each camera frame is turned into a bitmap,
 * classified by the image processor, and the outcome is published to the screen through
 * shared-flow events. startScan must return Idle first, because frames that arrive before the
 * model is ready only emit a timeout event. In onCaptureSource, frames go to
 * detectBagAndLicensePlate or detectBag depending on isMotorcycle. On success, detectionSuccess
 * keeps the frame, stops the camera and emits the bitmap. submitFile later writes that bitmap to
 * disk, serializes lastRect, reports timings and emits the text, and the tap handlers tag
 * analytics with currentSource, which the detection branches update.
 */
package com.garterio.driver.module_record.mvvm.driverbagrecognition

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AppCoroutineDispatchers as ContextHolder
import app.driver.DeviceInfoHelper
import app.driver.DriverKitEvent
import app.driver.DriverKitEventReporter
import app.driver.DriverKitThresholds
import app.driver.EventSink
import app.driver.ImageProcessor
import app.driver.DriverLogger as Logger
import app.driver.NotificationSoundManager
import app.driver.AiModelResult as Result
import app.driver.TimeProvider
import app.driver.getUptimeMillis
import app.driver.mutableEventFlow as createEventFlow
import com.ellenia.wp.ai.wrapper.output.AiRect
import com.ellenia.wp.ai.wrapper.output.DriverKitOutput
import com.garterio.common_android.helper.CameraXHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.common_android.utils.ImgHelper
import com.garterio.driver.module_record.R
import com.google.gson.JsonArray
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * All mutable fields are read and written from frame coroutines and from UI calls with no locking,
 * so state such as currentSource always reflects the most recently processed frame.
 */
class DriverKitRecognitionViewModel @Inject constructor(
    private val eventSink: EventSink,
    private val timeProvider: TimeProvider,
    private val contextHolder: ContextHolder,
    private val notificationSoundManager: NotificationSoundManager,
    private val imageCompressHelper: ImageCompressHelper,
    private val eventReporter: DriverKitEventReporter,
    private val reporterTimeProvider: TimeProvider,
    private val logger: Logger,
    private val imageProcessor: ImageProcessor<DriverKitThresholds, List<DriverKitOutput>>
) : ViewModel() {

    /**
     * Copied from whichever output was last shown to the user, and sent with the automatic
     * submission event; it stays 0 if nothing was detected.
     */
    private var modelVersion = 0
    /**
     * Flipped by toggleTorch and emitted on torchFlow; it starts false, so the first toggle emits
     * true.
     */
    private var motorcycleToggled = false
    /**
     * Set only when prepare returns Idle and cleared in onCleared; while false, each frame emits a
     * timeout event instead of being processed.
     */
    private var isModelReady = false
    private var isMotorcycle = false
    /**
     * Once set, checkTimeout never emits again for this instance, so the timeout event fires at
     * most once from that path.
     */
    private var timeoutFired = false
    /**
     * Set when detection succeeds, and used as the start point for the confirm-to-submit timing.
     */
    private var detectionStartTime = 0L
    /**
     * Zero means not yet started, so only the first onCaptureSource call records it; both
     * start-based timings measure from here.
     */
    private var captureStartTime = 0L
    /**
     * The frame that passed detection; compressAndSaveAiPhoto writes nothing while it is null.
     */
    private var lastBitmap: Bitmap? = null

    /**
     * Emits the output type paired with its rect, where type 1 is the bag and type 2 is the plate,
     * as the detection branches assign. It has no replay or buffer, so emit suspends until current
     * collectors take the value.
     */
    private val _detectionResultEvent = MutableSharedFlow<Pair<Int, AiRect>>()
    val rectFlow = _detectionResultEvent.asSharedFlow()

    private val _noDetectionEvent = createEventFlow<Unit>()
    val resetFlow = _noDetectionEvent.asSharedFlow()

    private val _modelVersionEvent = createEventFlow<Unit>()
    val analyzingFlow = _modelVersionEvent.asSharedFlow()

    private val _messageEvent = createEventFlow<Int>()
    val missingFlow = _messageEvent.asSharedFlow()

    private val _pendingEvent = createEventFlow<Bitmap>()
    val photoFlow = _pendingEvent.asSharedFlow()

    private val _timeoutEvent = createEventFlow<Unit>()
    val timeoutFlow = _timeoutEvent.asSharedFlow()

    /**
     * Emits 1 when no bag is found in motorcycle mode and 2 when a bag is found without a plate.
     */
    private val _bagStateEvent = MutableSharedFlow<Int>()
    val hideRectFlow = _bagStateEvent.asSharedFlow()

    private val _resultTextEvent = createEventFlow<String>()
    val resultFlow = _resultTextEvent.asSharedFlow()

    private val _motorcycleEvent = createEventFlow<Boolean>()
    val torchFlow = _motorcycleEvent.asSharedFlow()

    /**
     * Only plate results set this, and detectBag never touches it, so after a walker-only session
     * submitFile sends an empty string.
     */
    private var lastRect: AiRect? = null
    /**
     * Label attached to every analytics event; the literal string "null" means no object was
     * detected in the last frame.
     */
    private var currentSource: String = "null"

    fun startScan() {
        // The threshold of 0.75 is passed to the processor once per prepare. An Error result logs
        // the error and uses tryEmit, because this function is not suspending.
        when (val prepareResult = imageProcessor.prepare(DriverKitThresholds(0.75f))) {
            is Result.Pending.Idle -> isModelReady = true
            is Result.Pending.Error -> {
                logger.wtf(prepareResult.error)
                _timeoutEvent.tryEmit(Unit)
            }
        }
    }

    fun setDetectType(motorcycle: Boolean) {
        isMotorcycle = motorcycle
    }

    private fun modeName() = if (isMotorcycle) "motorcycle" else "walker"

    fun onCaptureSource(
        cameraAnalyzer: CameraXHelper.CaptureSource, timeoutMillis: Long
    ) {
        // Only the first registration sets the capture start, so later calls keep the original
        // baseline for the start-based timings.
        if (captureStartTime == 0L) captureStartTime = timeProvider.getUptimeMillis()
        // Captured once when the listener is added, not per frame, so every frame's timeout check
        // measures the time elapsed since registration.
        val analyzeStartTime = timeProvider.getUptimeMillis()
        cameraAnalyzer.addListener { imageProxy ->
            viewModelScope.launch(contextHolder.context) {
                val bitmap = ImgHelper.getBitmapFromYuv(imageProxy, flipHorizontal = false)
                if (bitmap == null) {
                    _timeoutEvent.emit(Unit)
                } else if (isModelReady.not()) {
                    _timeoutEvent.emit(Unit)
                } else {
                    when (val detectResult = imageProcessor.process(bitmap)) {
                        is Result.Completed.Success -> {
                            val results = detectResult.result
                            // A successful run with an empty list is treated like a miss: it emits
                            // the reset event and checks the timeout.
                            if (results.isNotEmpty()) {
                                if (isMotorcycle) {
                                    detectBagAndLicensePlate(cameraAnalyzer, bitmap, results, timeoutMillis, analyzeStartTime)
                                } else {
                                    detectBag(cameraAnalyzer, bitmap, results, timeoutMillis, analyzeStartTime)
                                }
                            } else {
                                _noDetectionEvent.emit(Unit)
                                checkTimeout(timeoutMillis, analyzeStartTime)
                            }
                        }

                        is Result.Completed.Failure -> {
                            logger.wtf(detectResult.error)
                            _timeoutEvent.emit(Unit)
                        }
                    }
                }
                // Runs after every branch, including failures and suspended emits, so each frame
                // is always released back to the camera pipeline.
                imageProxy.close()
            }
        }
    }

    private suspend fun detectBagAndLicensePlate(
        cameraAnalyzer: CameraXHelper.CaptureSource,
        bitmap: Bitmap,
        results: List<DriverKitOutput>,
        timeoutMillis: Long,
        analyzeStartTime: Long
    ) {
        // Trace of the cases: outputs of types 1 and 2 emit both rects and succeed. Type 1 alone
        // emits state 2, the missing-license message and a timeout check. Type 2 alone emits state
        // 1, a timeout check, the plate rect and the missing-bag message. Neither emits the reset
        // event.
        val driverbagResult = results.find { it.type == 1 }
        if (driverbagResult != null) {
            modelVersion = driverbagResult.modelVersion
            _modelVersionEvent.emit(Unit)
            _detectionResultEvent.emit(Pair(1, driverbagResult.rect))
            currentSource = "driverbag"

            val licensePlateNumberResult = results.find { it.type == 2 }
            if (licensePlateNumberResult == null) {
                _bagStateEvent.emit(2)
                _messageEvent.emit(R.string.record_driverbag_check_capture_missing_license)
                checkTimeout(timeoutMillis, analyzeStartTime)
            } else {
                lastRect = licensePlateNumberResult.rect
                _detectionResultEvent.emit(Pair(2, licensePlateNumberResult.rect))
                currentSource = "plate_number"
                detectionSuccess(cameraAnalyzer, bitmap)
            }
        } else {
            // The timeout check runs here before the plate lookup, so a frame showing only a plate
            // still counts toward the timeout.
            _bagStateEvent.emit(1)
            checkTimeout(timeoutMillis, analyzeStartTime)
            val licensePlateNumberResult = results.find { it.type == 2 }
            if (licensePlateNumberResult == null) {
                _noDetectionEvent.emit(Unit)
                currentSource = "null"
            } else {
                modelVersion = licensePlateNumberResult.modelVersion
                _modelVersionEvent.emit(Unit)
                lastRect = licensePlateNumberResult.rect
                _detectionResultEvent.emit(
                    Pair(
                        2, licensePlateNumberResult.rect
                    )
                )
                currentSource = "plate_number"
                _messageEvent.emit(R.string.record_driverbag_check_capture_missing_driverbag)
            }
        }
    }

    private suspend fun detectBag(
        cameraAnalyzer: CameraXHelper.CaptureSource,
        bitmap: Bitmap,
        results: List<DriverKitOutput>,
        timeoutMillis: Long,
        analyzeStartTime: Long
    ) {
        // Walker mode looks only at type 1; the early return on success means a detected frame
        // never triggers the timeout check.
        val filterResult = results.find { it.type == 1 }
        if (filterResult == null) {
            _noDetectionEvent.emit(Unit)
        } else {
            modelVersion = filterResult.modelVersion
            _modelVersionEvent.emit(Unit)
            _detectionResultEvent.emit(Pair(1, filterResult.rect))
            currentSource = "driverbag"
            detectionSuccess(cameraAnalyzer, bitmap)
            return
        }
        currentSource = "null"
        checkTimeout(timeoutMillis, analyzeStartTime)
    }

    private suspend fun detectionSuccess(
        cameraAnalyzer: CameraXHelper.CaptureSource,
        bitmap: Bitmap
    ) {
        // The timestamp is taken before reporting, so reportAiStartToConfirm and the later
        // confirm-to-submit timing share the same boundary.
        detectionStartTime = timeProvider.getUptimeMillis()
        lastBitmap = bitmap
        reportAiStartToConfirm()
        _pendingEvent.emit(bitmap)
        notificationSoundManager.play(com.garterio.app_common.R.raw.notification_high_intensity)
        // Stopping the camera here keeps later frames from overwriting lastBitmap or emitting more
        // events after a success.
        cameraAnalyzer.stop()
    }

    private suspend fun checkTimeout(timeoutMillis: Long, analyzeTimestamp: Long) {
        // Example: with analyzeTimestamp 1000, timeout 5000 and an uptime of 6000, the difference
        // of 5000 meets the limit and the event emits. Any later call is blocked by timeoutFired.
        if (timeProvider.getUptimeMillis() - analyzeTimestamp >= timeoutMillis && timeoutFired.not()) {
            timeoutFired = true
            _timeoutEvent.emit(Unit)
        }
    }

    private suspend fun compressAndSaveAiPhoto(path: String) {
        val bmp = lastBitmap ?: return
        val bytes = imageCompressHelper.compress(
            bitmap = bmp,
            useCase = ImageUploadMonitor.UseCase.DRIVER_KIT_CHECK,
            service = ImageUploadMonitor.Service.LUNA
        )
        // Opens the stream without append, so an existing file at path is overwritten with the
        // compressed bytes.
        FileOutputStream(File(path)).use { it.write(bytes) }
    }

    /**
     * The photo is written before anything is reported, so the emitted text arrives only after the
     * file exists at path.
     */
    suspend fun submitFile(path: String) {
        compressAndSaveAiPhoto(path)

        val text = try {
            // Produces a JSON array in the order left, top, right, bottom. Any exception logs a
            // warning and falls back to an empty string, the same value used when no rect was
            // kept.
            lastRect?.let {
                JsonArray().apply {
                    add(it.leftPercent)
                    add(it.topPercent)
                    add(it.rightPercent)
                    add(it.bottomPercent)
                }.toString()
            } ?: ""
        } catch (e: Exception) {
            logger.warn(e)
            ""
        }

        reportAiStartToSubmit()
        reportAiConfirmToSubmit()
        reportTakePhoto("ai")
        sendPhotoSubmittedAutomatic()
        _resultTextEvent.tryEmit(text)
    }

    fun toggleTorch() {
        motorcycleToggled = !motorcycleToggled
        _motorcycleEvent.tryEmit(motorcycleToggled)
    }

    /**
     * Each tap handler sends one described event with the fixed screen name and the current
     * detection label.
     */
    fun onRetakeConfirmed() {
        eventSink.sendDescribedEvent(
            DriverKitEvent.DriverKitCheckManualCameraTapped(
                screenName = "driverkit_check", objectsDetected = currentSource
            )
        )
    }

    fun onSampleClick() {
        eventSink.sendDescribedEvent(
            DriverKitEvent.DriverKitCheckSamplePhotoTapped(
                screenName = "driverkit_check", objectsDetected = currentSource
            )
        )
    }

    fun onSampleResult() {
        eventSink.sendDescribedEvent(
            DriverKitEvent.DriverKitCheckSamplePhotoDismissed(
                screenName = "driverkit_check", objectsDetected = currentSource
            )
        )
    }

    fun onFlashTapped() {
        eventSink.sendDescribedEvent(
            DriverKitEvent.DriverKitCheckFlashlightTapped(
                screenName = "driverkit_check", objectsDetected = currentSource
            )
        )
    }

    fun onCannotScan() {
        eventSink.sendDescribedEvent(
            DriverKitEvent.DriverKitCheckCannotScanTapped(
                screenName = "driverkit_check", objectsDetected = currentSource
            )
        )
    }

    /**
     * Camera errors carry the caller's error text instead of the detection label.
     */
    fun onError(errorInfo: String) {
        eventSink.sendDescribedEvent(
            DriverKitEvent.CameraExceptionEvent(
                screenName = "driverkit_check", errorInfo = errorInfo
            )
        )
    }

    /**
     * Clearing the ready flag and resetting the processor undoes what startScan prepared, so
     * startScan must run again before frames are processed.
     */
    override fun onCleared() {
        super.onCleared()
        isModelReady = false
        imageProcessor.reset()
    }

    private fun sendPhotoSubmittedAutomatic() {
        eventSink.sendDescribedEvent(
            DriverKitEvent.PhotoSubmittedEvent(
                screenName = "driverkit_check",
                submissionType = "automatic",
                modelVersion = modelVersion
            )
        )
    }

    private fun reportAiStartToConfirm() {
        // Uses the separate reporter time provider. If onCaptureSource never ran, captureStartTime
        // is 0 and the result equals the raw uptime.
        val timeused = reporterTimeProvider.getUptimeMillis() - captureStartTime
        eventReporter.sendAiStartToConfirm(timeused, modeName())
    }

    private fun reportAiStartToSubmit() {
        val timeused = reporterTimeProvider.getUptimeMillis() - captureStartTime
        eventReporter.sendAiStartToSubmit(timeused, modeName())
    }

    private fun reportAiConfirmToSubmit() {
        val timeUsed = reporterTimeProvider.getUptimeMillis() - detectionStartTime
        eventReporter.sendAiConfirmToSubmit(timeUsed, modeName())
    }

    private fun reportTakePhoto(photoType: String) {
        eventReporter.sendTakePhoto(photoType)
    }

    /**
     * Scales each edge by the full screen size. Example: on a 1080 by 2400 screen, edges of 0.1,
     * 0.2, 0.5 and 0.6 give RectF(108, 480, 540, 1440).
     */
    fun toPosition(
        context: Context,
        rect: AiRect
    ): RectF {
        return RectF(
            DeviceInfoHelper.getScreenWidth(context) * rect.leftPercent,
            DeviceInfoHelper.getScreenHeight(context) * rect.topPercent,
            DeviceInfoHelper.getScreenWidth(context) * rect.rightPercent,
            DeviceInfoHelper.getScreenHeight(context) * rect.bottomPercent
        )
    }

    companion object
}
