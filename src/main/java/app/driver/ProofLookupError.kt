/*
 * Failure holds an Exception, narrower than the Throwable in other Failure types.
 */
package app.driver

sealed class ProofLookupError : ProofApiError() {
    data class Failure(val exception: Exception) : ProofLookupError()
}
