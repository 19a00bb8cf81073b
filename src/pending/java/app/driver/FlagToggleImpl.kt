package app.driver

import javax.inject.Inject

/**
 * Default [FlagToggle] that delegates to [FlagStore].
 */
class FlagToggleImpl @Inject constructor(
    private val flagStore: FlagStore
) : FlagToggle {

    /**
     * Any exception from the store becomes Result.failure, so callers must handle both outcomes.
     */
    override suspend fun isBalanceSufficient(): Result<Boolean> =
        runCatching { flagStore.isViewable() }

    /**
     * Failures here are not caught and reach the caller.
     */
    override suspend fun refreshWallet(available: Boolean) {
        flagStore.setViewable(available)
    }
}
