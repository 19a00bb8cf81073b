/*
 * Cannot-view reason asking for a top-up, with amount bounds and step in fen.
 */
package app.driver

data class TopUpRequired(
    val title: String,
    val content: String,
    val rule: Rules,
) : ViewState.CannotView.CannotViewReason() {

    data class Rules(
        val minAmountFen: Long,
        val maxAmountFen: Long,
        val incrementAmountFen: Long,
    )
}
