package app.driver

import java.math.BigDecimal

/**
 * Title, subtitle, a total with its limit, or a failure that is either idle or carries a message.
 */
sealed class CashoutInputState {
    class EstimateTitle(val title: String) : CashoutInputState()
    class Subtitle(val subtitle: String) : CashoutInputState()
    class Total(
        val label: String,
        val amount: BigDecimal,
        val limit: BigDecimal
    ) : CashoutInputState()

    sealed class Failure : CashoutInputState() {
        object Idle : Failure()
        class Message2(val text: String) : Failure()
    }
}
