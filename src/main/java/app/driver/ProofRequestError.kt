/*
 * Request errors holding either a message string or a Throwable.
 */
package app.driver

sealed class ProofRequestError : ProofApiError() {
    data class CustomError(val message: String) : ProofRequestError()
    data class Failure(val exception: Throwable) : ProofRequestError()
}
