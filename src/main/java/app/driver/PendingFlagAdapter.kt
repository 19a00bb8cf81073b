package app.driver

/**
 * The order pricing dialog's flag over the local consent store; errors come back as a failed
 * Result.
 */
class PendingFlagAdapter(private val store: LocalPriceNegotiationDataSource) : DialogEnabledStore {
    override suspend fun isEnabled(): Result<Boolean> = runCatching { store.isConsentGiven() }

    override suspend fun enable(): Result<Unit> = runCatching { store.submitConsent() }
}
