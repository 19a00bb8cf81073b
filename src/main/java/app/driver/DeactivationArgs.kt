/*
 * Two kinds of deactivation input, one with client credentials and one with an SMS code, each
 * carrying its own off-boarding reasons.
 */
package app.driver

sealed class DeactivationArgs {
    /**
     * Each subclass supplies this through its constructor property.
     */
    abstract val deactivateReasonsArgs: OffBoardingOptions
    // OnboardingSubmitUseCase reads the reasons under this name.
    val deactivateReasons: OffBoardingOptions get() = deactivateReasonsArgs

    data class AuthorizationArgs(
        val clientId: String,
        val authorization: String,
        override val deactivateReasonsArgs: OffBoardingOptions
    ) : DeactivationArgs()

    data class SmsCodeArgs(
        val smsCode: String,
        override val deactivateReasonsArgs: OffBoardingOptions
    ) : DeactivationArgs()
}
