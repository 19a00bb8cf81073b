/*
 * Decision outcomes: five stateless objects, plus CommonError, which carries the Throwable behind
 * it.
 */
package app.driver

sealed class Decision : Outcome() {
    object Accepted : Decision()
    data class CommonError(val exception: Throwable) : Decision()
    object Rejected : Decision()
    object Expired : Decision()
    object Skipped : Decision()
    object Retried : Decision()
}
