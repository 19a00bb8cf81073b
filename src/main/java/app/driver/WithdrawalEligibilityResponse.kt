package app.driver

/**
 * Each field is nullable, so callers must handle an absent value.
 */
data class WithdrawalEligibilityResponse(
    val canWithdraw:         Boolean?,
    val immediateTransfer:   Boolean?,
    val depositBalance:      Long?
)
