/*
 * Submit states for a drop-off: pending, stopped, failed with a throwable, or carrying a message.
 */
package app.driver

sealed class DropOffResult : SubmitState() {
    object Pending : DropOffResult()
    data class Failure(val exception: Throwable) : DropOffResult()
    object Stopped : DropOffResult()
    data class PodRequired(val message: String) : DropOffResult()
    data class CustomError(val message: String) : DropOffResult()
}
