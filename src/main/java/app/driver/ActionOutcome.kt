/*
 * Outcomes of a driver action, each mapped by RequestProcessor to an UploadFault.
 */
package app.driver

sealed class ActionOutcome : ProcessingStep() {
    object Success : ActionOutcome()
    data class FailureWithException(val exception: Exception) : ActionOutcome()
    object Skipped : ActionOutcome()
    object Ignored : ActionOutcome()
}
