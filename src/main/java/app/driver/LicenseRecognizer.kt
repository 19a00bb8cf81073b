/*
 * Runs licence text recognition through an AiClient. prepare takes the four cached file paths from
 * ModelManager, builds a LicenseRecognitionConfig, serialises it and passes it to the native
 * bridge. process then sends a bitmap, decodes the string response into DriverLicenseResultData
 * and maps its matched rectangles into LicenseRecognitionOutput. prepare has to succeed before
 * process is useful, and reset releases the client. Exceptions inside the runCatching blocks come
 * back as Pending.Error or Completed.Failure instead of being thrown.
 */
package app.driver

import android.graphics.Bitmap
import app.driver.AiModelResult as Result
import com.ellenia.wp.ai.wrapper.BusinessType
import com.ellenia.wp.ai.wrapper.config.LicenseRecognitionConfig
import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput
import com.ellenia.wp.ai.wrapper.result.DriverLicenseResultData
import java.io.File

class LicenseRecognizer :
    ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput> {

    private val business = BusinessType.REG_LICENSE_RECOGNITION
    /**
     * Read once at construction. It is 0 when FileConfig records no version for the model type,
     * and it is carried in each successful output.
     */
    private val modelId = ModelManager().getModelVersion(business.modelType)
    private val reg = AiClient()

    override fun prepare(thresholds: LicenseRecognitionThresholds): Result.Pending {
        val initResult = ModelManager().buildLicenseConfig()
        when (initResult) {
            is ModelManager.InitResult.Fail -> return Result.Pending.Error("reg License recognition ${initResult.msg}")
            is ModelManager.InitResult.Success -> {
                val config = with(initResult) { buildConfig(thresholds, detPath, clsPath, recPath, keyPath)  }
                AiCore.logger.logConfig(config.toString())
                // An exception from encoding or native init becomes Error, and so does a false
                // return from initWithConfig, so callers get Idle only when both succeed.
                return reg.runCatching {
                    val buildRequestConfig = lazyEngine.value.encodeToString(config)
                    val ok = bridge.initWithConfig(buildRequestConfig)
                    if (ok) Result.Pending.Idle
                    else Result.Pending.Error("native init error")
                }.getOrElse {
                    // Delete the configured model file after a failed init
                    File(config.modelPath).delete()
                    Result.Pending.Error(it.message ?: "init unexpected error")
                }
            }
        }
    }

    private fun buildConfig(
        thresholds: LicenseRecognitionThresholds,
        detPath: String,
        clsPath: String,
        recPath: String,
        keyPath: String
    ): LicenseRecognitionConfig {
        // The arguments are positional and every path is a String, so swapping two of them still
        // compiles but points the engine at the wrong files.
        return LicenseRecognitionConfig(
            business.businessCode,
            "",
            modelId,
            business.modelType,
            detPath,
            clsPath,
            recPath,
            keyPath,
            thresholds.regexPattern
        )
    }

    override fun reset() {
        reg.release()
    }

    override suspend fun process(
        inputImage: Bitmap
    ): Result.Completed<LicenseRecognitionOutput> {
        AiCore.logger.logInferStart("reg License recognition")
        // This works in two stages. First, inference or decode exceptions are captured as Success
        // or Failure. Then a Success is unpacked below into the public output type.
        val outcome = reg.runCatching {
            val response = analyzeBitmap(inputImage)
            lazyEngine.value.decodeFromString<DriverLicenseResultData>(response)
        }.map {
            Result.Completed.Success(it)
        }.getOrElse {
            Result.Completed.Failure(it.message ?: "infer unexpected error")
        }

        return when (outcome) {
            is Result.Completed.Success -> {
                val raw = outcome.result
                AiCore.logger.logResult(raw.toString())
                // Coordinates are passed to TextRect in x1, x2, y1, y2 order, not as x/y pairs.
                val rects = raw.matchedRects.map {
                    LicenseRecognitionOutput.TextRect(
                        it.x1,
                        it.x2,
                        it.y1,
                        it.y2,
                        it.text,
                        it.rule,
                    )
                }
                Result.Completed.Success(
                    LicenseRecognitionOutput(
                        raw.resultType,
                        rects,
                        modelId,
                    )
                )
            }

            is Result.Completed.Failure -> Result.Completed.Failure(outcome.message)
            else -> Result.Completed.Failure("reg License recognition unknown infer error")
        }
    }

    companion object {}
}
