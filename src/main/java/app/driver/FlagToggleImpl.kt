package app.driver

import javax.inject.Inject

/**
 * Default [WalletRepository] that delegates to [FlagDataSource].
 */
class FlagToggleImpl @Inject constructor(
    private val flagStore: FlagDataSource
) : WalletRepository {

    /**
     * Any exception from the store becomes Result.failure, so callers must handle both outcomes.
     * A flag never written (the store's null) reads false.
     */
    override suspend fun isBalanceSufficient(): Result<Boolean> =
        runCatching { flagStore.getFlag() == true }

    /**
     * Failures here are not caught and reach the caller.
     */
    override suspend fun refreshWallet(available: Boolean) {
        flagStore.setFlag(available)
    }
}
