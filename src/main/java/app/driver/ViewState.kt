/*
 * Outcome of viewing an order: either allowed, or not viewable for a CannotViewReason.
 */
package app.driver

sealed class ViewState {
    object Allowed : ViewState()

    data class CannotView(
        val reason: CannotViewReason,
    ) : ViewState() {
        sealed class CannotViewReason
    }
}
