package app.driver

import android.graphics.Bitmap
import com.ellenia.wp.ai.wrapper.BusinessType
import com.ellenia.wp.ai.wrapper.config.DriverKitConfig
import com.ellenia.wp.ai.wrapper.output.AiRect
import com.ellenia.wp.ai.wrapper.output.DriverKitOutput
import com.ellenia.wp.ai.wrapper.result.DriverKitResultData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.io.File

/**
 * Wraps the native driver kit model: initEngine must succeed before process, and reset releases
 * the engine so a new init is needed.
 */
class DriverKitTask() : ImageProcessor<DriverKitThresholds, List<DriverKitOutput>> {
    /**
     * The model version is read once at construction and is stamped on every output and on the
     * config.
     */
    private val modelId = ModelManager().getModelVersion(BusinessType.DRIVER_KIT.modelType)
    private val engine = AiClient()

    companion object {
    }

    override suspend fun process(bitmap: Bitmap): Result.Infer<List<DriverKitOutput>> {
        AiCore.logger.info("driver kit")
        val result: Result.Infer<List<DriverKitResultData>> =
            runCatching<Result.Infer<List<DriverKitResultData>>> {
                val json = engine.json.value
                val resultJson = engine.analyzeBitmap(bitmap)
                // The native result is a JSON list of detections; a malformed string throws and
                // becomes a Failure below.
                val resultData = json.decodeFromString<List<DriverKitResultData>>(resultJson)
                Result.Infer.Success(resultData)
            }.getOrElse { Result.Infer.Failure(it.message ?: "infer unexpected error") }
        when (result) {
            is Result.Infer.Success -> {
                AiCore.logger.verbose(result.result.toString())
                return Result.Infer.Success(
                    result.result.map {
                        // Relative coordinates divide pixel coordinates by the bitmap size, e.g.
                        // x1 of 320 on a 640 wide bitmap gives 0.5.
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

            is Result.Infer.Failure -> return Result.Infer.Failure(result.message)
        }
        // Reached only if the result is neither Success nor Failure, since both branches above
        // return.
        return Result.Infer.Failure("driver kit unknown infer error")
    }

    override fun reset() {
        engine.release()
    }

    override fun initEngine(thresholds: DriverKitThresholds): Result.Pending {
        val config: DriverKitConfig = buildConfig(thresholds)
            ?: return Result.Pending.Failure("driver kit config error")
        AiCore.logger.debug(config.toString())
        return runCatching<Result.Pending> {
            // The config is handed to the native engine as JSON, so its fields must match what the
            // engine expects.
            if (engine.nativeEngine.init(engine.json.value.encodeToString(config))) {
                Result.Pending.Idle
            } else {
                Result.Pending.Failure("native init error")
            }
        }.getOrElse { error ->
            // a model file that cannot be loaded is removed
            val modelFile = File(config.modelPath)
            // Only an exception removes the model file; a plain false from init keeps it on disk.
            if (modelFile.exists()) {
                modelFile.delete()
            }
            Result.Pending.Failure(error.message ?: "init unexpected error")
        }
    }

    private fun buildConfig(thresholds: DriverKitThresholds): DriverKitConfig? {
        // With no model path there is no config, and initEngine reports a config error without
        // touching the engine.
        return ModelManager().getModelPath(BusinessType.DRIVER_KIT)
            ?.let { modelPath ->
                DriverKitConfig(
                    businessCode = BusinessType.DRIVER_KIT.businessCode,
                    modelPath = modelPath,
                    modelVersion = this.modelId,
                    modelType = BusinessType.DRIVER_KIT.modelType,
                    scoreThreshold = thresholds.scoreThreshold
                )
            }
    }

}
