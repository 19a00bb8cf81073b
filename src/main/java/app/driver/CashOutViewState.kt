/*
 * Tells whether the wallet can be viewed, and carries a reason when it cannot.
 */
package app.driver

sealed class CashOutViewState {
    object Viewable : CashOutViewState()
    data class CannotView(val reason: Reason) : CashOutViewState() {
        sealed class Reason
    }
}
