package app.driver

/**
 * Idle, Empty and Cancelled carry no data; the other cases carry an error or a message for the
 * caller.
 */
sealed class ActionResult2 {
    object Idle : ActionResult2()
    data class Failure(val exception: Throwable) : ActionResult2()
    data class PodRequiredForAllDropOffStops(val message: String) : ActionResult2()
    data class CustomError(val message: String) : ActionResult2()
    object Empty : ActionResult2()
    object Cancelled : ActionResult2()
}
