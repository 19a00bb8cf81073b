package app.driver

/**
 * Preference storage for immediate transfer setting.
 */
interface WithdrawPreferenceStore {

    /**
     * Reset withdrawal preference.
     */
    suspend fun resetWithdrawPreference(): kotlin.Result<Unit>

    /**
     * Set immediate transfer preference.
     *
     * @param enabled - true for immediate transfer
     */
    suspend fun setImmediateTransfer(enabled: Boolean): kotlin.Result<Unit>

    /**
     * Get immediate transfer preference.
     *
     * @return enabled state
     */
    suspend fun isImmediateTransferEnabled(): kotlin.Result<Boolean>

    /**
     * Check if withdrawal is enabled.
     */
    suspend fun isWithdrawEnabled(): kotlin.Result<Boolean>

    /**
     * Set whether withdrawal is enabled.
     */
    suspend fun setWithdrawEnabled(enabled: Boolean): kotlin.Result<Unit>
}
