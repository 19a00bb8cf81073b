package app.driver

import java.math.BigDecimal

/**
 * Title, subtitle, a total with its limit, or a failure that is either idle or carries a message.
 */
sealed class SummaryState {
    class Title2(val title: String) : SummaryState()
    class Subtitle(val subtitle: String) : SummaryState()
    class Total(
        val label: String,
        val amount: BigDecimal,
        val limit: BigDecimal
    ) : SummaryState()

    sealed class Failure : SummaryState() {
        object Idle : Failure()
        class Message2(val text: String) : Failure()
    }
}
