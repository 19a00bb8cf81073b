/*
 * Runs a detection model on a bitmap and turns its JSON output into bounding boxes with scores and
 * object classes. prepare has to run first: it builds a config from the thresholds and the model
 * path, serialises it, and passes it to the native bridge, returning Idle or an error. process
 * then sends the bitmap to the engine, decodes a list of results, and scales each box against the
 * bitmap's size. Both methods share one AiClient, whose lazyEngine value also serves as the JSON
 * codec, and reset releases it.
 */
package app.driver

import android.graphics.Bitmap
import app.driver.AiModelResult as Result
import com.ellenia.wp.ai.wrapper.BusinessType
import com.ellenia.wp.ai.wrapper.config.DriverKitConfig
import com.ellenia.wp.ai.wrapper.output.AiRect
import com.ellenia.wp.ai.wrapper.output.DriverKitOutput
import com.ellenia.wp.ai.wrapper.result.DriverKitResultData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.io.File

class DriverKitTask() : ImageProcessor<DriverKitThresholds, List<DriverKitOutput>> {
    /**
     * The version is looked up once, when the task is constructed, and the same value goes into
     * the config and into every output.
     */
    private val modelId = ModelManager().getModelVersion(BusinessType.DRIVER_KIT.modelType)
    private val engine = AiClient()

    companion object {
    }

    override suspend fun process(bitmap: Bitmap): Result.Completed<List<DriverKitOutput>> {
        AiCore.logger.logInferStart("driver kit")
        // Any exception from analysis or decoding, malformed JSON included, is caught here and
        // becomes a Failure carrying its message, so these errors return as a value instead of
        // propagating out of process.
        val result: Result.Completed<List<DriverKitResultData>> =
            runCatching<Result.Completed<List<DriverKitResultData>>> {
                val json = engine.lazyEngine.value
                val resultJson = engine.analyzeBitmap(bitmap)
                val resultData = json.decodeFromString<List<DriverKitResultData>>(resultJson)
                Result.Completed.Success(resultData)
            }.getOrElse { Result.Completed.Failure(it.message ?: "infer unexpected error") }
        when (result) {
            is Result.Completed.Success -> {
                // The raw decoded list is logged before it is mapped to outputs.
                AiCore.logger.logResult(result.result.toString())
                return Result.Completed.Success(
                    result.result.map {
                        // Each decoded entry becomes one output in the same order, so an empty
                        // result list gives a Success with an empty list. The relative coordinates
                        // divide the y values by the bitmap height and the x values by its width.
                        DriverKitOutput(
                            boundingBox = AiRect(
                                y1 = it.y1,
                                x1 = it.x1,
                                y2 = it.y2,
                                x2 = it.x2,
                                relativeY1 = it.y1 / bitmap.height,
                                relativeX1 = it.x1 / bitmap.width,
                                relativeY2 = it.y2 / bitmap.height,
                                relativeX2 = it.x2 / bitmap.width
                            ),
                            score = it.score,
                            objClz = it.objectType,
                            modelId = modelId,
                        )
                    }
                )
            }

            is Result.Completed.Failure -> return Result.Completed.Failure(result.message)
        }
        return Result.Completed.Failure("driver kit unknown infer error")
    }

    override fun reset() {
        // Frees the engine that prepare initialises and process uses.
        engine.release()
    }

    /**
     * When no model path is available, this returns an Error before the engine is touched.
     */
    override fun prepare(thresholds: DriverKitThresholds): Result.Pending {
        val config: DriverKitConfig = buildConfig(thresholds)
            ?: return Result.Pending.Error("driver kit config error")
        AiCore.logger.logConfig(config.toString())
        return runCatching<Result.Pending> {
            // The config is encoded with the same JSON instance that process uses for decoding. A
            // false return gives an Error but leaves the model file in place; only a thrown
            // exception leads to the deletion below.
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

    /**
     * Returns null when no model path exists for this business type. scoreThreshold is the only
     * threshold passed on.
     */
    private fun buildConfig(thresholds: DriverKitThresholds): DriverKitConfig? {
        return ModelManager().getModelPath(BusinessType.DRIVER_KIT)
            ?.let { modelPath ->
                DriverKitConfig(
                    businessType = BusinessType.DRIVER_KIT.businessCode,
                    modelPath = modelPath,
                    modelVersion = this.modelId,
                    modelName = BusinessType.DRIVER_KIT.modelType,
                    scoreThreshold = thresholds.scoreThreshold
                )
            }
    }

}
