package o

/**
 * What a [FaceDetector] answers: Init for its set-up (Success, or Failure with the cause), Detect for
 * one analysed photo (Success with the analysis, or Failure with the cause).
 */
sealed class FaceDetectionResult {
    sealed class Init : FaceDetectionResult() {
        object Success : Init()
        data class Failure(val error: Throwable) : Init()
    }

    sealed class Detect<out A> : FaceDetectionResult() {
        data class Success<out A>(val analysis: A) : Detect<A>()
        data class Failure(val error: Throwable) : Detect<Nothing>()
    }
}
