package app.driver

/**
 * Progress of a verification flow.
 */
sealed class VerificationState {
    /**
     * Objects hold no data, so each state is a single shared instance compared by identity.
     */
    object Idle : VerificationState()

    object Pending : VerificationState()

    object Done : VerificationState()
}
