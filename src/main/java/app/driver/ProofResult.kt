/*
 * Processing results that carry either a message or a throwable.
 */
package app.driver

sealed class ProofResult: ProcessingStep() {

    data class CustomError(
        val message: String
    ) : ProofResult()

    data class Failure(
        val exception: Throwable
    ) : ProofResult()
}
