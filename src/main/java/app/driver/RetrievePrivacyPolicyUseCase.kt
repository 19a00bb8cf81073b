/*
 * Decides whether to show a privacy policy dialog. It returns Empty when the app config's
 * contactName is set to anything other than "0", or when the policy is already accepted. Otherwise
 * it fetches the policy for the input country and language. It shows the policy only if both title
 * and content are non-empty. Fetch failures and empty policies are logged and give Empty, so every
 * return is a success.
 */
package app.driver

import javax.inject.Inject

class RetrievePrivacyPolicyUseCase @Inject constructor(
    private val repository: PrivacyPolicyRepository,
    private val appConfig: DeliveryRequest,
    private val logger: DriverLogger
) {

    data class Input(
        val country: String,
        val hlang: String,
    )

    sealed interface PrivacyPolicyOutput {
        object Empty : PrivacyPolicyOutput
        data class ShowPrivacyPolicyDialog(val privacyPolicy: PrivacyPolicyResult) : PrivacyPolicyOutput
    }

    suspend fun retrievePrivacyPolicy(input: Input): Result<PrivacyPolicyOutput> {
        val contactName = appConfig.contactName

        // A null, empty or "0" contactName counts as unset, and the flow continues.
        if (!contactName.isNullOrEmpty() && contactName != "0") {
            return Result.success(value = PrivacyPolicyOutput.Empty)
        }

        val accepted = repository.isPrivacyPolicyAccepted()
        // A failed acceptance lookup counts as not accepted, so the policy is still fetched.
        if (accepted.getOrNull() == true) {
            return Result.success(PrivacyPolicyOutput.Empty)
        }

        // The country is passed as the policy type.
        repository.getPrivacyPolicy(
            policyType = input.country,
            language = input.hlang,
        ).getOrNull()?.let { privacyPolicy ->
            if (privacyPolicy.title.isNullOrEmpty() || privacyPolicy.content.isNullOrEmpty()) {
                logger.error(TAG, "$TAG Privacy policy is empty")
                return Result.success(value = PrivacyPolicyOutput.Empty)
            }
            return Result.success(
                PrivacyPolicyOutput.ShowPrivacyPolicyDialog(privacyPolicy = privacyPolicy)
            )
        } ?: run {
            logger.error(TAG, "$TAG Failed to retrieve privacy policy")
            return Result.success(value = PrivacyPolicyOutput.Empty)
        }
    }

    companion object {
        private const val TAG = "RetrievePrivacyPolicyUseCase"
    }
}
