/*
 * Holds a cash-on-delivery taking check reply: whether it is allowed, a reason code, and a status
 * with top-up amounts in fen.
 */
package app.driver

data class CodTakingResponse(
    val allowed: Boolean,
    val code: String,
    val status: CodTakingStatus,
) {

    override fun toString(): String = "iwi(OOoO=$allowed, OOO0=$code, OOOO=$status)"

    data class CodTakingStatus(
        val topUpRules: TopUpRules,
        val minTopUpFen: Long,
        val title: String,
        val content: String,
    ) {
        /**
         * Lower and upper bounds and the step for a top-up amount, all in fen.
         */
        data class TopUpRules(
            val minTopUpAmountFen: Long,
            val maxTopUpAmountFen: Long,
            val topUpIncrementAmountFen: Long,
        )
    }

    companion object
}
