package app.driver

/**
 * Calls report errors through Result rather than throwing; the checkers rely on the exception type
 * inside the failure to pick their result states, and the two nullable fetches may succeed with no
 * payload.
 */
interface OffboardingRepository {

    /**
     * Fetch withdraw status.
     */
    suspend fun fetchWithdrawStatus(): Result<CheckEligibilityConditionResult>

    /**
     * Fetch deposit-withdrawal eligibility info and deposit balance.
     */
    suspend fun fetchWithdrawalAvailability(): Result<DriverWithdrawalEligibility?>

    /**
     * Submit deposit account details for offboarding withdrawal.
     *
     * @param authorization - the existing authorization
     * @param clientId - the existing client id
     * @param deactivateReasons - the chosen deactivation reasons
     */
    suspend fun submitAccountDetails(
        authorization: String,
        clientId: String,
        deactivateReasons: OffBoardingOptions
    ): Result<Unit>

    /**
     * Verify SMS code.
     *
     * @param smsCode - verification code
     */
    suspend fun verifyAccountCode(smsCode: String): Result<Unit>

    /**
     * Fetch deposit withdrawal eligibility.
     */
    suspend fun fetchTransferEligibility(
        args: DeactivationArgs.SmsCodeArgs
    ): Result<DriverOffBoardingDepositWithdrawalSubmitResult?>

    /**
     * Submit withdrawal request.
     */
    suspend fun submitWithdrawalRequest(args: DeactivationArgs.SmsCodeArgs): Result<Unit>

    /**
     * Update bank account.
     */
    suspend fun updateBankAccount(bankCode: String): Result<Unit>

    /**
     * Submit driver feedback.
     */
    suspend fun submitFeedback(hCaptchaToken: String): Result<Unit>

    /**
     * Fetch offboarding checklist with eligibility items, reasons, and documents.
     */
    suspend fun fetchOffboardingChecklist(): Result<OffboardingChecklist>

    /**
     * Confirm offboarding.
     */
    suspend fun confirmOffboarding(): Result<Unit>
}
