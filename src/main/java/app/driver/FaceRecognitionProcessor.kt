/*
 * Configures and runs face recognition on camera bitmaps and turns its output into reason codes.
 * checkFace loads thresholds from the settings store, falling back to fixed defaults, reports the
 * chosen values as a tracking event and passes them to the recognizer's prepare. recognizeFace
 * runs process on a bitmap and hands a list of reason strings to a callback, and release calls
 * reset on the same recognizer.
 */
package app.driver

import android.graphics.Bitmap
import com.ellenia.wp.ai.wrapper.output.FaceRecognitionOutput
import com.garterio.driver.login.registration.helper.AiFaceDetectionWrapper.FacialRecognitionThreshold
import com.garterio.global.driver.logging.tracking.events.DevEvents
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.driver.AiModelResult as ProcessorResult
import app.driver.EventSink as Tracker
import app.driver.KeyValueStore as SettingsStore

class FaceRecognitionProcessor @Inject constructor(
    private val logger: Logger,
    private val settingsStore: SettingsStore,
    private val tracker: Tracker,
    private val recognizer: ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput>
) {
    companion object { }

    /**
     * encodeDefaults makes the tracked JSON include every threshold field even when it equals its
     * default, and ignoreUnknownKeys lets stored JSON carry extra keys without failing decoding.
     */
    private val jsonMapper: Json by lazy {
        Json {
            encodeDefaults = true
            ignoreUnknownKeys = true
        }
    }

    fun checkFace() {
        // A missing key and unparsable JSON both end in defaultThreshold, and only the parse
        // failure is logged.
        val thresholdsConfig = settingsStore.get("GLOBAL_DRIVER_FACIAL_RECOGNITION_THRESHOLD")?.let { textContent ->
            runCatching {
                jsonMapper.decodeFromString<FacialRecognitionThreshold>(textContent)
            }.onFailure { fail ->
                logger.warn(fail, "Facial recognition initialization JSON deserialization fail")
            }.getOrNull() ?: defaultThreshold()

        } ?: defaultThreshold()
        // This is encoded after the fallback, so the event shows the values actually passed to
        // prepare rather than the raw stored text.
        val thresholdsText = jsonMapper.encodeToString(thresholdsConfig)
        tracker.send(DevEvents.RegistrationFaceRecognitionConfigurationEvent(thresholdsText))

        when (val result = recognizer.prepare(
            FaceRecognitionThresholds(
                blur = thresholdsConfig.blur,
                specular = thresholdsConfig.specular,
                conf = thresholdsConfig.conf,
                nms = thresholdsConfig.nms,
                vis = thresholdsConfig.vis,
                pitch = thresholdsConfig.pitch,
                yaw = thresholdsConfig.yaw,
                coverage = thresholdsConfig.coverage,
                coverageVariance = thresholdsConfig.coverageVariance
            )
        )) {
            is ProcessorResult.Pending.Idle -> {}
            is ProcessorResult.Pending.Error -> {
                logger.wtf(result.message)
            }
        }
    }

    /**
     * Used when the stored setting is absent or cannot be decoded.
     */
    private fun defaultThreshold() = FacialRecognitionThreshold(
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

    suspend fun recognizeFace(bitmap: Bitmap, onResult: (List<String>) -> Unit) {
        when (val result = recognizer.process(bitmap)) {
            is ProcessorResult.Completed.Success -> {
                onResult(toReasons(result.result))
            }
            is ProcessorResult.Completed.Failure -> {
                logger.wtf(result.message)
                // A failure reaches the callback as an empty list, the same shape as a successful
                // result with nothing flagged.
                onResult(emptyList())
            }
        }
    }

    /**
     * Blur and specular flags are added first, then reasons from errorReason, and an unrecognized
     * errorReason adds nothing. For example, isBlur true with errorReason "NOT_FACING_FORWARD"
     * gives [FACE_IS_BLURRY, NOT_FACING_FORWARD].
     */
    private fun toReasons(output: FaceRecognitionOutput): List<String> {
        return mutableListOf<String>().apply {
            if (output.isBlur) {
                add("FACE_IS_BLURRY")
            }
            if (output.isSpecular) {
                add("IMPROPER_LIGHTING")
            }
            when (output.errorReason) {
                "MULTIPLE_FACE_DETECTED" -> {
                    add("MULTIPLE_FACE_DETECTED")
                    add("NOT_FACING_FORWARD")
                }
                "NO_FACE_DETECTED" -> {
                    add("NO_FACE_DETECTED")
                    add("MULTIPLE_FACE_DETECTED")
                    add("NOT_FACING_FORWARD")
                    // The contains checks keep FACE_IS_BLURRY and IMPROPER_LIGHTING from appearing
                    // twice when the flags above already added them.
                    if(!contains("FACE_IS_BLURRY")) {
                        add("FACE_IS_BLURRY")
                    }
                    if(!contains("IMPROPER_LIGHTING")) {
                        add("IMPROPER_LIGHTING")
                    }
                }
                "NOT_FACING_FORWARD" -> {
                    add("NOT_FACING_FORWARD")
                }
                else -> {}
            }
        }
    }

    fun release() {
        recognizer.reset()
    }
}

// The remote thresholds are read as text, as AntiFraudFaceChecker reads the same key.
private operator fun SettingsStore.get(key: String): String? = getTextLegacy(key)
