/*
 * Closed result set: every order outcome carries its order uuid, failures add the cause, and
 * WrongConfiguration holds only a message.
 */
package app.driver

sealed class ActionResult {
    sealed class OrderOutcome : ActionResult() {
        abstract val orderUuid: String

        data class Success(override val orderUuid: String) : OrderOutcome()
        data class Failure(override val orderUuid: String, val throwable: Throwable) :
            OrderOutcome()
    }

    data class WrongConfiguration(val msg: String) : ActionResult()
}
