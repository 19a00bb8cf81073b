/*
 * Runs a face-quality model on a bitmap and reports whether the face is blurred or shows specular
 * reflection, along with the first error reason. prepare has to run first: it maps the thresholds
 * and model path into a config and initialises the native bridge with its JSON form. process then
 * analyses the bitmap and decodes one result object, which it copies into a single output stamped
 * with the model version. prepare and process share one AiClient, which reset releases.
 */
package app.driver

import android.graphics.Bitmap
import app.driver.AiModelResult as Result
import com.ellenia.wp.ai.wrapper.BusinessType
import com.ellenia.wp.ai.wrapper.config.FaceRecognitionConfig
import com.ellenia.wp.ai.wrapper.output.FaceRecognitionOutput
import com.ellenia.wp.ai.wrapper.result.FrResultData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.io.File

class FaceRecognitionTask() : ImageProcessor<FaceRecognitionThresholds, FaceRecognitionOutput> {
    /**
     * The version is read once, at construction, and is reused in both the config and the output.
     */
    private val modelId = ModelManager().getModelVersion(BusinessType.REG_FACE_RECOGNITION.modelType)
    private val engine = AiClient()
    companion object {
    }

    override fun prepare(thresholds: FaceRecognitionThresholds): Result.Pending {
        val config: FaceRecognitionConfig = buildConfig(thresholds)
            ?: return Result.Pending.Error("reg face recognition config error")
        AiCore.logger.logConfig(config.toString())
        return runCatching<Result.Pending> {
            // A false return from initWithConfig yields an Error and keeps the model file. Only an
            // exception triggers the file deletion in the handler.
            if (engine.bridge.initWithConfig(engine.lazyEngine.value.encodeToString(config))) {
                Result.Pending.Idle
            } else {
                Result.Pending.Error("native init error")
            }
        }.getOrElse { error ->
            // a model file that cannot be loaded is removed
            val modelFile = File(config.modelPath)
            if (modelFile.exists()) {
                modelFile.delete()
            }
            Result.Pending.Error(error.message ?: "init unexpected error")
        }
    }

    override suspend fun process(bitmap: Bitmap): Result.Completed<FaceRecognitionOutput> {
        AiCore.logger.logInferStart("reg face recognition")
        // Analysis and decoding errors are caught and become a Failure carrying the exception
        // message, or a fixed text when there is none.
        val result: Result.Completed<FrResultData> =
            runCatching<Result.Completed<FrResultData>> {
                val json = engine.lazyEngine.value
                val resultJson = engine.analyzeBitmap(bitmap)
                // The engine returns a single JSON object here, not a list as in the detection
                // task.
                val resultData = json.decodeFromString<FrResultData>(resultJson)
                Result.Completed.Success(resultData)
            }.getOrElse { Result.Completed.Failure(it.message ?: "infer unexpected error") }
        when (result) {
            is Result.Completed.Success -> {
                AiCore.logger.logResult(result.result.toString())
                return Result.Completed.Success<FaceRecognitionOutput>(
                    FaceRecognitionOutput(
                        errReason = result.result.errorReason.getOrElse(0) { "" },
                        isBlur = result.result.isBlur,
                        isSpecular = result.result.isSpecular,
                        modelId = modelId
                    )
                )
            }

            is Result.Completed.Failure -> return Result.Completed.Failure(result.message)
        }
        return Result.Completed.Failure("reg face recognition unknown infer error")
    }

    /**
     * Returns null when no model path is known, and prepare then reports a config error. Each
     * threshold is copied into the config field it is assigned to below.
     */
    private fun buildConfig(thresholds: FaceRecognitionThresholds): FaceRecognitionConfig? {
        return ModelManager().getModelPath(BusinessType.REG_FACE_RECOGNITION)
            ?.let { modelPath ->
                FaceRecognitionConfig(
                    businessCode = BusinessType.REG_FACE_RECOGNITION.businessCode,
                    modelPath = modelPath,
                    modelVersion = this.modelId,
                    modelType = BusinessType.REG_FACE_RECOGNITION.modelType,
                    blurScoreThreshold = thresholds.blur,
                    specularScoreThreshold = thresholds.specular,
                    conf = thresholds.conf,
                    nms = thresholds.nms,
                    visibility = thresholds.vis,
                    maxRoll = thresholds.pitch,
                    maxYaw = thresholds.yaw,
                    maxFaceCoverage = thresholds.coverage,
                    minFaceCoverage = thresholds.coverageVariance
                )
            }
    }

    override fun reset() {
        // Frees the engine shared by prepare and process.
        engine.release()
    }
}
