/*
 * Reads face-check thresholds as JSON from the key-value store, falling back to built-in defaults,
 * and reports the chosen values as a dev event. It then builds the detector's config and
 * initializes the injected detector. The ready flag links the steps: initializeDetector must
 * succeed before getAiErrorReasons passes bitmaps to the detector, and release clears it again.
 * Analysis results are turned into a list of reason strings that is handed to a callback.
 */
package com.garterio.driver.login.registration.helper

import android.content.Context
import android.graphics.Bitmap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.garterio.global.driver.logging.tracking.events.DevEvents
import o.DetectorConfig
import app.driver.EventTracker
import com.ellenia.wp.ai.wrapper.output.FaceRecognitionOutput as FaceAnalysis
import o.FaceDetectionResult
import o.FaceDetector
import javax.inject.Inject
import app.driver.Logger
import app.driver.KeyValueStore as RemoteConfig

class AiFaceDetectionWrapper @Inject constructor(
    private val context: Context,
    private val logger: Logger,
    private val remoteConfig: RemoteConfig,
    private val eventBus: EventTracker,
    private val faceDetector: FaceDetector<DetectorConfig, FaceAnalysis>
) {

    /**
     * Set to true only by a successful initialize and set back to false by release. While it is
     * false, getAiErrorReasons returns an empty list without calling the detector.
     */
    private var ready = false

    /**
     * Built on first use. ignoreUnknownKeys lets extra keys in the remote JSON through, and
     * isLenient accepts relaxed syntax such as unquoted strings.
     */
    private val jsonFormatter = lazy {
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    /**
     * Expected shape of the remote JSON. No field has a default, so JSON missing any key fails to
     * decode, and then every value comes from the defaults.
     */
    @Serializable
    data class FacialRecognitionThreshold(
        val blur: Float,
        val specular: Float,
        val conf: Float,
        val nms: Float,
        val vis: Float,
        val pitch: Int,
        val yaw: Int,
        val coverage: Float,
        @SerialName("coverage_variance")
        val coverageVariance: Float
    ) {
        /**
         * String output shows the values under the labels below, not under the property names.
         */
        override fun toString(): String =
            "FacialRecognitionThreshold(OOO0=$blur, OO00=$specular, OOoo=$conf, OOoO=$nms, OoOO=$vis, OOo0=$pitch, OO0O=$yaw, OOOO=$coverage, OOOo=$coverageVariance)"
    }

    fun initializeDetector() {
        val configJsonString =
            remoteConfig["GLOBAL_DRIVER_FACIAL_RECOGNITION_THRESHOLD"]
        // Two fallbacks give the defaults: a missing key (null) and text that fails to decode.
        // Only the decode failure is logged. For example, {"blur":1.0} lacks the other keys, so it
        // fails and all defaults are used.
        val config: FacialRecognitionThreshold = configJsonString?.let {
            runCatching {
                jsonFormatter.value.decodeFromString<FacialRecognitionThreshold>(it)
            }.onFailure { error ->
                logger.logError(error, "Facial recognition initialization JSON deserialization fail")
            }.getOrNull() ?: createDefaultThreshold()
        } ?: createDefaultThreshold()

        // The config that was actually used is re-encoded, so the event shows the defaults
        // whenever a fallback happened.
        val thresholdMapString = jsonFormatter.value.encodeToString(config)
        eventBus.track(DevEvents.RegistrationFaceRecognitionConfigurationEvent(thresholdMapString))

        // maxYaw is fixed at 0.7f. The remote yaw value goes to maxYawFull instead.
        val detectorConfig = DetectorConfig(
            maxYaw = 0.7f,
            maxBlur = config.blur,
            specularDiskHigh = config.specular,
            minFaceConf = config.conf,
            nmsIou = config.nms,
            confTaskFace = config.vis,
            maxPitch = config.pitch,
            maxYawFull = config.yaw,
            selfieCoverTarget = config.coverage,
            selfieCoverVar = config.coverageVariance
        )

        when (val result =
            faceDetector.initialize(context, detectorConfig)) {

            is FaceDetectionResult.Init.Success -> {
                ready = true
            }

            is FaceDetectionResult.Init.Failure -> {
                logger.logError(result.error)
            }
        }
    }

    private fun createDefaultThreshold() = FacialRecognitionThreshold(
        blur = DEFAULT_BLUR,
        specular = DEFAULT_SPECULAR,
        conf = DEFAULT_CONF,
        nms = DEFAULT_NMS,
        vis = DEFAULT_VIS,
        pitch = DEFAULT_PITCH,
        yaw = DEFAULT_YAW,
        coverage = DEFAULT_COVERAGE,
        coverageVariance = DEFAULT_COVERAGE_VARIANCE
    )

    /**
     * Each branch calls onResult exactly once, and an empty list stands for both "not ready" and
     * "detection failed".
     */
    suspend fun getAiErrorReasons(
        bitmap: Bitmap,
        onResult: (List<String>) -> Unit
    ) {
        if (!ready) {
            onResult(emptyList())
            return
        }

        when (val result =
            faceDetector.analyze(bitmap)) {

            is FaceDetectionResult.Detect.Success -> {
                onResult(
                    mapErrorReasons(result.analysis)
                )
            }

            is FaceDetectionResult.Detect.Failure -> {
                logger.logError(result.error)
                onResult(emptyList())
            }
        }
    }

    private fun mapErrorReasons(
        analysis: FaceAnalysis
    ): List<String> {

        // Flag-based reasons come first, followed by reasons from analysis.reason.
        val errorReasons = mutableListOf<String>()

        // blur
        if (analysis.isBlurry) {
            errorReasons.add("FACE_IS_BLURRY")
        }

        // light
        if (analysis.hasImproperLighting) {
            errorReasons.add("IMPROPER_LIGHTING")
        }

        // Matching is on the exact string, so any other reason value adds nothing.
        when (analysis.reason) {

            "NOT_FACING_FORWARD" -> {
                errorReasons.add("NOT_FACING_FORWARD")
            }

            "NO_FACE_DETECTED" -> {
                // No face reports all five reasons. The contains checks prevent duplicates. For
                // example, with isBlurry true and lighting fine, the result is FACE_IS_BLURRY,
                // NO_FACE_DETECTED, MULTIPLE_FACE_DETECTED, NOT_FACING_FORWARD, IMPROPER_LIGHTING.
                errorReasons.add("NO_FACE_DETECTED")
                errorReasons.add("MULTIPLE_FACE_DETECTED")
                errorReasons.add("NOT_FACING_FORWARD")

                if (!errorReasons.contains("FACE_IS_BLURRY")) {
                    errorReasons.add("FACE_IS_BLURRY")
                }

                if (!errorReasons.contains("IMPROPER_LIGHTING")) {
                    errorReasons.add("IMPROPER_LIGHTING")
                }
            }

            "MULTIPLE_FACE_DETECTED" -> {
                errorReasons.add("MULTIPLE_FACE_DETECTED")
                errorReasons.add("NOT_FACING_FORWARD")
            }
        }

        return errorReasons
    }

    fun release() {
        // ready is cleared first, so later getAiErrorReasons calls skip the released detector
        // until it is initialized again.
        ready = false
        faceDetector.release()
    }

    /**
     * Used by createDefaultThreshold whenever the remote thresholds are missing or fail to decode.
     */
    companion object {
        private const val DEFAULT_BLUR = 0f
        private const val DEFAULT_SPECULAR = 255f
        private const val DEFAULT_CONF = 0.02f
        private const val DEFAULT_NMS = 0.4f
        private const val DEFAULT_VIS = 0.6f
        private const val DEFAULT_PITCH = 60
        private const val DEFAULT_YAW = 60
        private const val DEFAULT_COVERAGE = 0.022f
        private const val DEFAULT_COVERAGE_VARIANCE = 0.5f
    }
}

// The remote thresholds are read as text, as AntiFraudFaceChecker reads the same key.
private operator fun RemoteConfig.get(key: String): String? = getTextLegacy(key)
