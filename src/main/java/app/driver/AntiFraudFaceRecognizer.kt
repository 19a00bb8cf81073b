/*
 * Runs anti-fraud face recognition on bitmaps through a native engine held by AiClient. prepare
 * turns the thresholds into a FaceRecognitionConfig, serializes it and hands it to the native
 * bridge. process sends a bitmap through the engine, decodes the returned string into
 * AntiFraudFrResultData and maps it to a DetectionSuccess or a DetectionFail with a reason. The
 * config and every output carry the model version read once at construction, and reset releases
 * the engine.
 */
package app.driver

import android.graphics.Bitmap
import android.graphics.RectF
import app.driver.AiModelResult as Result
import com.ellenia.wp.ai.wrapper.BusinessType
import com.ellenia.wp.ai.wrapper.config.FaceRecognitionConfig
import com.ellenia.wp.ai.wrapper.output.AntiFraudFaceRecognitionOutput
import com.ellenia.wp.ai.wrapper.result.AntiFraudFrResultData
import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class AntiFraudFaceRecognizer : ImageProcessor<FaceRecognitionThresholds, AntiFraudFaceRecognitionOutput> {

    /**
     * Looked up once per instance; it goes into the native config and onto every output.
     */
    private val modelId =
        ModelManager().getModelVersion(BusinessType.ANTI_FRAUD_FACE_RECOGNITION.modelType)

    private val engine = AiClient()

    /**
     * Returns Idle only when a model path exists and the bridge accepts the serialized config. A
     * false result gives "native init error" and keeps the model file; only a thrown exception
     * deletes it.
     */
    override fun prepare(config: FaceRecognitionThresholds): Result.Pending {
        // A missing model path makes buildConfig return null, which ends prepare here before any
        // native call.
        val antiFraudFrConfig = buildConfig(config)
            ?: return Result.Pending.Error("anti-fraud face recognition config error")
        AiCore.logger.logConfig(antiFraudFrConfig.toString())
        return runCatching {
            val das = engine.lazyEngine.value
            engine.bridge.initWithConfig(
                das.encodeToString(antiFraudFrConfig),
            ).let { result ->
                if (result) Result.Pending.Idle
                else Result.Pending.Error("native init error")
            }
        }.getOrElse { exception ->
            // A failed initialization removes the model file
            val modelPath = antiFraudFrConfig.modelPath
            val modelFile = File(modelPath)
            if (modelFile.exists()) {
                modelFile.delete()
            }
            Result.Pending.Error(exception.message ?: "init unexpected error")
        }
    }

    /**
     * Any exception from analysis or decoding becomes a Failure carrying its message. A decoded
     * result is always a Success, even when the face is rejected.
     */
    override suspend fun process(bitmap: Bitmap): Result.Completed<AntiFraudFaceRecognitionOutput> {
        AiCore.logger.logInferStart("anti-fraud face recognition")
        val nativeResult: Result.Completed<AntiFraudFrResultData> = runCatching {
            val das = engine.lazyEngine.value
            val bitmapBytes = engine.analyzeBitmap(bitmap)
            val jsonString = das.decodeFromString<AntiFraudFrResultData>(
                bitmapBytes,
            )
            Result.Completed.Success(jsonString)
        }.getOrElse { error ->
            Result.Completed.Failure(error.message ?: "infer unexpected error")
        }

        return when (nativeResult) {
            is Result.Completed.Success -> {
                val aiOutput = nativeResult.result
                AiCore.logger.logResult(aiOutput.toString())

                // Only code 0 with at least one rect counts as a detection. The result keeps the
                // score and only the first rect, built as a RectF from its corners.
                if (aiOutput.facialResult == 0 && aiOutput.rects.isNotEmpty()) {
                    val output = AntiFraudFaceRecognitionOutput.DetectionSuccess(
                        modelId,
                        aiOutput.score,
                        RectF(
                            aiOutput.rects[0].x1,
                            aiOutput.rects[0].y1,
                            aiOutput.rects[0].x2,
                            aiOutput.rects[0].y2,
                        ),
                    )
                    return Result.Completed.Success(output)
                }

                // Codes 1 to 6 map to specific reasons, and any other code falls back to
                // FACE_NOT_IN_CENTER. Code 0 with an empty rect list also lands here, so it yields
                // DetectionFail(FACE_NOT_IN_CENTER).
                val reason = when (aiOutput.facialResult) {
                    1 -> AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.FACE_TOO_FAR
                    2 -> AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.FACE_TOO_CLOSE
                    3 -> AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.FACE_NOT_IN_CENTER
                    4 -> AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.MULTIPLE_FACE
                    5 -> AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.IMG_BLUR
                    6 -> AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.IMG_SPECULAR
                    else -> AntiFraudFaceRecognitionOutput.AntiFraudFaceErrorReason.FACE_NOT_IN_CENTER
                }
                val output = AntiFraudFaceRecognitionOutput.DetectionFail(modelId, reason)

                return Result.Completed.Success(output)
            }

            is Result.Completed.Failure -> {
                return Result.Completed.Failure(nativeResult.message)
            }

            else -> {
                return Result.Completed.Failure("anti-fraud face recognition unknown infer error")
            }
        }
    }

    /**
     * Returns null when no model path is found. The nine thresholds are passed by position, so
     * their order must match the FaceRecognitionConfig constructor.
     */
    private fun buildConfig(thresholds: FaceRecognitionThresholds): FaceRecognitionConfig? {
        val modelPath = ModelManager()
            .getModelPath(BusinessType.ANTI_FRAUD_FACE_RECOGNITION)
            ?: return null
        return FaceRecognitionConfig(
            BusinessType.ANTI_FRAUD_FACE_RECOGNITION.businessCode,
            modelPath,
            modelId,
            BusinessType.ANTI_FRAUD_FACE_RECOGNITION.modelType,
            thresholds.blur,
            thresholds.specular,
            thresholds.conf,
            thresholds.nms,
            thresholds.vis,
            thresholds.pitch,
            thresholds.yaw,
            thresholds.coverage,
            thresholds.coverageVariance,
        )
    }

    /**
     * Releases the client shared by prepare and process.
     */
    override fun reset() {
        engine.release()
    }

    companion object
}
