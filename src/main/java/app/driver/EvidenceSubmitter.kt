/*
 * Defines the contract for submitting a reason with photo URLs, and the closed set of outcomes
 * that callers must handle.
 */
package app.driver

/**
 * 带证据提交接口
 */
interface EvidenceSubmitter {
    sealed class SubmitResult {
        object Success : SubmitResult()
        /**
         * Failure is sealed, so a when over its cases can be exhaustive.
         */
        sealed class Failure : SubmitResult() {
            object Unknown     : Failure()
            object NetworkError: Failure()
            object Duplicate   : Failure()  // 10007 / 10009
            object Rejected    : Failure()  // 31101
            object Expired     : Failure()  // 20003
        }
    }
    suspend fun submit(rawEvidence: String, evidencePhotos: List<String>): SubmitResult

    companion object
}
