/*
 * Results of handleAction and performCall: Connect variants carry a number to dial, while Blocked
 * variants and Suppressed carry none.
 */
package app.driver

sealed class CallOutcome {
    sealed class Connect : CallOutcome() {
        data class Call(val phoneNumber: String) : Connect()
        data class NotifyAndCall(val phoneNumber: String, val orderUuid: String) : Connect()
    }
    sealed class Blocked : CallOutcome() {
        object Restricted : Blocked()
        object Unavailable : Blocked()
        object Ignored : Blocked()
    }
    object Suppressed : CallOutcome()
}
