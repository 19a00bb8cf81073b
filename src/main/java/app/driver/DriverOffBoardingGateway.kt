package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DriverOffBoardingGateway @Inject constructor(
    private val delegate: DriverOffBoardingService,
) : OffboardingRepository {
    override suspend fun fetchWithdrawStatus(): Result<CheckEligibilityConditionResult> = runCatching {
        delegate.checkEligibilityConditions().toDomain()
    }

    override suspend fun submitFeedback(feedback: String): Result<Unit> = runCatching {
        delegate.verifyHCaptchaToken(feedback)
        // The explicit Unit discards whatever the delegate returns so the block's value matches
        // Result<Unit>.
        Unit
    }

    override suspend fun verifyAccountCode(code: String): Result<Unit> = runCatching {
        delegate.verifySmsCode(code)
        Unit
    }

    override suspend fun updateBankAccount(bankAccount: String): Result<Unit> = runCatching {
        delegate.submitHCaptchaToken(bankAccount)
        Unit
    }

    override suspend fun fetchOffboardingChecklist(): Result<OffboardingChecklist> = runCatching {
        delegate.getOffboardingReasons().toDomain()
    }

    override suspend fun submitWithdrawalRequest(
        args: DeactivationArgs.SmsCodeArgs,
    ): Result<Unit> = runCatching {
        delegate.submitOffboardingReasons(args.toCtaItem())
        Unit
    }

    override suspend fun submitAccountDetails(
        accountNumber: String,
        routingNumber: String,
        options: OffBoardingOptions,
    ): Result<Unit> = runCatching {
        // Account and routing numbers pass through unchanged; only the options are converted, via
        // toCtaDetails.
        delegate.deactivateDriver(
            accountNumber,
            routingNumber,
            options.toCtaDetails(),
        )
        Unit
    }

    override suspend fun fetchWithdrawalAvailability(): Result<DriverWithdrawalEligibility> = runCatching {
        SettingsMapper.toDomainModel(delegate.getWithdrawalEligibility())
    }

    override suspend fun fetchTransferEligibility(
        args: DeactivationArgs.SmsCodeArgs,
    ): Result<DriverOffBoardingDepositWithdrawalSubmitResult?> = runCatching {
        delegate.submitDepositWithdrawal(args.toCtaItem())?.toDomain()
    }

    override suspend fun confirmOffboarding(): Result<Unit> = runCatching {
        delegate.confirmOffboarding()
        Unit
    }
}
