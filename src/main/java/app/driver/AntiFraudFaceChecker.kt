/*
 * Prepares a face detector from remotely configured thresholds, then runs it on bitmaps and maps
 * the outcome to FaceDetectResult. initialize reads and parses the threshold JSON. It falls back
 * to built-in values when the config is absent, blank or unparsable, and sets the available flag
 * only when the detector answers Idle. detectFace does nothing until that flag is set, and reset
 * clears the flag along with the detector, so initialize must run again after reset.
 */
package app.driver

import kotlinx.serialization.json.Json
import javax.inject.Inject

import android.graphics.Bitmap
import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput
import com.garterio.driver.login.registration.helper.AiFaceDetectionWrapper.FacialRecognitionThreshold
import com.garterio.driver.module_home.face_recognition.DetectFailReason
import com.garterio.global.driver.logging.tracking.events.DevEvents
import java.util.concurrent.atomic.AtomicBoolean
import app.driver.AiModelResult as ProcessResult
import app.driver.DriverLogger as AppLogger

class AntiFraudFaceChecker @Inject constructor(private val logger: AppLogger,
                                               private val eventTracker: EventSink,
                                               private val remoteConfig: KeyValueStore,
                                               private val detector: ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput>) {
    /**
     * Lenient parsing with unknown keys ignored accepts extra or loosely formatted config fields;
     * the parser is built on first use.
     */
    private val thresholdParser = lazy { Json { isLenient = true; ignoreUnknownKeys = true } }
    /**
     * The availability flag read by initialize and detectFace; it starts false and only a
     * successful prepare sets it.
     */
    private var available = AtomicBoolean(false)

    fun initialize(): Boolean {
        // Once prepared, later calls skip both the config read and the detector prepare.
        if (available.get()) return true
        val string =
            remoteConfig.getTextLegacy("GLOBAL_DRIVER_FACIAL_RECOGNITION_THRESHOLD")

        val kycFacialRecognitionThresholds = if (string != null) {
            // The tracking event is inside runCatching, so a throwing tracker is logged and
            // replaced by the defaults, just like bad JSON.
            runCatching {
                eventTracker.sendDescribedEvent(
                    DevEvents.RegistrationFaceRecognitionConfigurationEvent(string)
                )
                // A blank value is reported but not parsed and goes straight to the defaults.
                if (string.isNotBlank())
                    thresholdParser.value.decodeFromString<FacialRecognitionThreshold>(string)
                else defaultThreshold()
            }.onFailure {
                logger.warn(
                    it,
                    "Anti fraud facial recognition initialization JSON deserialization fail",
                )
            }.getOrDefault(defaultThreshold())
        } else {
            defaultThreshold()
        }

        // Whether initialize returns true depends only on the detector answering Idle.
        return when (val result = detector.prepare(
            FaceRecognitionThresholds(
                kycFacialRecognitionThresholds.blur,
                kycFacialRecognitionThresholds.specular,
                kycFacialRecognitionThresholds.conf,
                kycFacialRecognitionThresholds.nms,
                kycFacialRecognitionThresholds.vis,
                kycFacialRecognitionThresholds.pitch,
                kycFacialRecognitionThresholds.yaw,
                kycFacialRecognitionThresholds.coverage,
                kycFacialRecognitionThresholds.coverageVariance,
            )
        )) {
            is ProcessResult.Pending.Idle -> {
                available = AtomicBoolean(true)
                true
            }

            is ProcessResult.Pending.Error -> {
                // The flag stays false, so a later initialize call tries the whole setup again.
                logger.wtf(result.message)
                false
            }
        }
    }

    // Fallback thresholds used when the remote config is missing, blank or invalid.
    private fun defaultThreshold(): FacialRecognitionThreshold {
        return FacialRecognitionThreshold(
            blur = 0.0f,
            specular = 255.0f,
            conf = 0.02f,
            nms = 0.4f,
            vis = 0.6f,
            pitch = 60,
            yaw = 60,
            coverage = 0.022f,
            coverageVariance = 0.5f
        )
    }

    suspend fun detectFace(it: Bitmap): FaceDetectResult {
        // Without a successful initialize the detector is never called and a business error is
        // returned.
        if (!available.get()) return FaceDetectResult.FaceDetectFailed(DetectFailReason.BUSINESS_ERROR)
        return when (val result = detector.process(it)) {
            is ProcessResult.Completed.Success -> {
                when (val output = result.result) {
                    is AntiFraudFaceRecognitionOutput.DetectionSuccess -> {
                        FaceDetectResult.FaceDetectSuccess(
                            score = output.score,
                            faceRect = output.faceRect
                        )
                    }

                    is AntiFraudFaceRecognitionOutput.DetectionFail -> {
                        // Any error reason other than the four listed is reported as the face not
                        // being centered.
                        FaceDetectResult.FaceDetectFailed(
                            reason = when (output.errorReason) {
                                AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.MULTIPLE_FACE -> DetectFailReason.MORE_THAN_ONE_FACE
                                AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.FACE_NOT_IN_CENTER -> DetectFailReason.FACE_IS_NOT_IN_CENTER
                                AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.FACE_TOO_FAR -> DetectFailReason.FACE_IS_TOO_FAR
                                AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.FACE_TOO_CLOSE -> DetectFailReason.FACE_IS_TOO_CLOSE
                                else -> DetectFailReason.FACE_IS_NOT_IN_CENTER
                            }
                        )
                    }
                }
            }

            is ProcessResult.Completed.Failure -> {
                // SDK failures are reported as SDK_DETECT_FAIL, distinct from a face that was seen
                // but rejected.
                logger.wtf(result.message)
                FaceDetectResult.FaceDetectFailed(DetectFailReason.SDK_DETECT_FAIL)
            }
        }
    }

    fun reset() {
        // After this, detectFace returns the business error until initialize prepares the detector
        // again.
        available = AtomicBoolean(false)
        detector.reset()
    }

    companion object
}
