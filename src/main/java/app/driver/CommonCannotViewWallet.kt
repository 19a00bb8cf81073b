/*
 * A cannot-view reason whose title and content the status checker passes on.
 */
package app.driver

data class CommonCannotViewWallet(
    val title: String,
    val content: String
) : CashOutViewState.CannotView.Reason()
