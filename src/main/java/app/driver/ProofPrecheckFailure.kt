/*
 * Precheck failures as two data-free singletons under ProofApiError.
 */
package app.driver

sealed class ProofPrecheckFailure : ProofApiError() {
    object MissingStopId : ProofPrecheckFailure()
    object PermissionDenied : ProofPrecheckFailure()
}
