package app.driver

import javax.inject.Inject

/**
 * Delegates withdraw and transfer preference calls to [FeatureToggle],
 * wrapping each outcome in a [Result].
 */
class WithdrawPreferenceStoreImpl @Inject constructor(
    private val toggle: FeatureToggle,
) : WithdrawPreferenceStore {

    /**
     * Reads isEnabled, not isAvailable; a null reading is reported as false, and any thrown
     * exception becomes a failed Result.
     */
    override suspend fun isImmediateTransferEnabled(): Result<Boolean> =
        runCatching { toggle.isEnabled() ?: false }

    override suspend fun setWithdrawEnabled(enabled: Boolean): Result<Unit> =
        runCatching { toggle.setEnabled(enabled) }

    /**
     * Withdraw state comes from isAvailable; null maps to false.
     */
    override suspend fun isWithdrawEnabled(): Result<Boolean> =
        toggle.runCatching { isAvailable() ?: false }

    /**
     * Writes through setAvailable, the flag isWithdrawEnabled reads.
     */
    override suspend fun setImmediateTransfer(enabled: Boolean): Result<Unit> =
        toggle.runCatching { setAvailable(enabled) }

    override suspend fun resetWithdrawPreference(): Result<Unit> =
        toggle.runCatching { reset() }
}
