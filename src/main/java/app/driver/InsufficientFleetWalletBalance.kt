/*
 * Cannot-view reason with title, content and button label texts.
 */
package app.driver

data class InsufficientFleetWalletBalance(
    val title: String,
    val content: String,
    val buttonLabel: String,
) : ViewState.CannotView.CannotViewReason()
