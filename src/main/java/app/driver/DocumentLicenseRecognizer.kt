/*
 * Wraps an image processor for license recognition. checkLicense passes regex patterns to prepare,
 * recognizeLicense runs process on a bitmap and reports a RecognitionResult through a callback,
 * and release calls reset. Preparation errors are only logged, while processing failures are both
 * logged and reported.
 */
package app.driver

import android.graphics.Bitmap
import com.ellenia.wp.ai.wrapper.output.LicenseRecognitionOutput
import javax.inject.Inject

class DocumentLicenseRecognizer @Inject constructor(
    private val logger: Logger,
    private val recognizer: ImageProcessor<LicenseRecognitionThresholds, LicenseRecognitionOutput>
) {
    companion object { }

    /**
     * Each recognizeLicense call delivers exactly one of these to its callback, and
     * WrongDocumentResult and SuccessResult keep the full output so it can still be inspected.
     */
    sealed class RecognitionResult {
        class WrongDocumentResult(
            val reasons: List<String>, val output: LicenseRecognitionOutput
        ): RecognitionResult()
        class SuccessResult(val output: LicenseRecognitionOutput): RecognitionResult()
        class FailureResult(val message: String): RecognitionResult()
    }

    fun checkLicense(regexPatterns: List<String>) {
        when (val result = recognizer.prepare(LicenseRecognitionThresholds(regexPatterns))) {
            is AiModelResult.Pending.Idle -> {}
            is AiModelResult.Pending.Error -> {
                logger.wtf(result.message)
            }
        }
    }

    suspend fun recognizeLicense(bitmap: Bitmap, onResult: (RecognitionResult) -> Unit) {
        when (val result = recognizer.process(bitmap)) {
            is AiModelResult.Completed.Success -> {
                val output = result.result
                // A resultType of 0 yields SuccessResult, and any other value, for example 2,
                // yields WrongDocumentResult with the single reason "WRONG_DOCUMENT".
                when(output.resultType) {
                    0 -> {
                        onResult(RecognitionResult.SuccessResult(output))
                    }
                    else -> {
                        onResult(RecognitionResult.WrongDocumentResult(listOf("WRONG_DOCUMENT"), output))
                    }
                }
            }
            is AiModelResult.Completed.Failure -> {
                logger.wtf(result.message)
                onResult(RecognitionResult.FailureResult(result.message))
            }
        }
    }

    fun release() {
        recognizer.reset()
    }
}
