/*
 * Visibility verdict that selects how handleAction continues after its checks.
 */
package app.driver

sealed class CallDecision: CallDecisionType {
    object Proceed : CallDecision()
    sealed class  Stopped : CallDecision() {
        object Pending : Stopped()
        object Rejected : Stopped()
    }
}
