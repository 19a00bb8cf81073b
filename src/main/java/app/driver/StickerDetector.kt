/*
 * Detects stickers in a bitmap through a native engine held by AiClient. prepare serializes a
 * StickerConfig built from the score threshold, the model path and the model version, then hands
 * it to the native bridge. process decodes the engine's answer into a list of StickerResultData
 * and turns each entry into a StickerOutput. The rect of each output carries both the raw
 * coordinates and their ratios to the bitmap size. reset releases the engine.
 */
package app.driver

import android.graphics.Bitmap
import app.driver.AiModelResult as Result
import com.ellenia.wp.ai.wrapper.BusinessType
import com.ellenia.wp.ai.wrapper.config.StickerConfig
import com.ellenia.wp.ai.wrapper.output.AiRect
import com.ellenia.wp.ai.wrapper.output.StickerOutput
import com.ellenia.wp.ai.wrapper.result.StickerResultData
import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

class StickerDetector : ImageProcessor<StickerThresholds, List<StickerOutput>> {

    /**
     * Read once per instance and used in both the config and every output.
     */
    private val modelId = ModelManager().getModelVersion(BusinessType.STICKER.modelType)

    private val engine = AiClient()

    /**
     * Idle only when the bridge accepts the config. A null config gives "sticker error", and a
     * thrown exception deletes the model file before returning an error.
     */
    override fun prepare(config: StickerThresholds): Result.Pending {
        val stickerConfig = buildConfig(config) ?: return Result.Pending.Error("sticker error")
        AiCore.logger.logConfig(stickerConfig.toString())
        return runCatching {
            val das = engine.lazyEngine.value
            val res = engine.bridge.initWithConfig(
                das.encodeToString(stickerConfig),
            )
            if (res) {
                Result.Pending.Idle
            } else {
                // Because runCatching is inline, this return leaves prepare itself and skips
                // getOrElse, so the model file is kept.
                return Result.Pending.Error("native init error")
            }
        }.getOrElse { e ->
            // A failed initialization removes the model file
            val modelPath = stickerConfig.modelPath
            val modelFile = File(modelPath)
            if (modelFile.exists()) {
                modelFile.delete()
            }
            Result.Pending.Error(e.message ?: "init unexpected error")
        }
    }

    /**
     * Exceptions from analysis or decoding become a Failure with their message. An empty decoded
     * list gives an empty Success.
     */
    override suspend fun process(bitmap: Bitmap): Result.Completed<List<StickerOutput>> {
        AiCore.logger.logInferStart("sticker")
        val r: Result.Completed<List<StickerResultData>> = runCatching {
            val das = engine.lazyEngine.value
            val bitmapBytes = engine.analyzeBitmap(bitmap)
            val r1 = das.decodeFromString<List<StickerResultData>>(
                bitmapBytes,
            )
            return@runCatching Result.Completed.Success(r1)
        }.getOrElse { e ->
            Result.Completed.Failure(e.message ?: "infer unexpected error")
        }
        when (r) {
            is Result.Completed.Success -> {
                val results = r.result
                AiCore.logger.logResult(results.toString())

                val stickerOutputs = mutableListOf<StickerOutput>()
                // Each ratio divides a raw coordinate by the matching bitmap dimension. For
                // example, a y1 of 120 on a bitmap 480 pixels high gives 120 / 480.
                results.forEach { result ->
                    // Coordinates go y first, each followed later by its ratio to the bitmap size
                    val stickerOutput = StickerOutput(
                        AiRect(
                            result.y1,
                            result.x1,
                            result.y2,
                            result.x2,
                            result.y1 / bitmap.height,
                            result.x1 / bitmap.width,
                            result.y2 / bitmap.height,
                            result.x2 / bitmap.width,
                        ),
                        result.score,
                        0,
                        modelId,
                    )
                    stickerOutputs.add(stickerOutput)
                }

                return Result.Completed.Success(stickerOutputs)
            }

            is Result.Completed.Failure -> {
                return Result.Completed.Failure(r.message)
            }

            else -> {
                return Result.Completed.Failure("sticker unknown infer error")
            }
        }
    }

    /**
     * Returns null when ModelManager has no path for STICKER. Otherwise it packs the business
     * code, path, model version, model type and score threshold into the config.
     */
    private fun buildConfig(thresholds: StickerThresholds): StickerConfig? {
        val modelPath = ModelManager()
            .getModelPath(BusinessType.STICKER)
            ?: return null
        return StickerConfig(
            BusinessType.STICKER.businessCode,
            modelPath,
            modelId,
            BusinessType.STICKER.modelType,
            thresholds.scoreThreshold,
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
