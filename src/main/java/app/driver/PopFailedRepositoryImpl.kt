/*
 * Serves privacy-policy data: the text is fetched remotely, and the accepted flag is read and
 * written locally. Every call runs inside runCatching, so thrown exceptions return as a failed
 * Result rather than propagating.
 */
package app.driver

import javax.inject.Inject

class PopFailedRepositoryImpl @Inject constructor(
    private val remote: PopFailedRemoteSource,
    private val local: PopFailedLocalSource
) : PrivacyPolicyRepository {

    override suspend fun getPrivacyPolicy(
        policyKey: String,
        languageCode: String
    ): Result<PrivacyPolicyResult> = runCatching {
        remote.fetchPrivacyPolicy(policyKey, languageCode).toPopFailedReason()
    }

    override suspend fun isPrivacyPolicyAccepted(): Result<Boolean> = runCatching {
        // Reads the same local flag that setPrivacyPolicyAccepted writes, so the two form a round
        // trip.
        local.isPrivacyPolicyRead()
    }

    override suspend fun setPrivacyPolicyAccepted(accepted: Boolean): Result<Unit> = runCatching {
        local.setPrivacyPolicyRead(accepted)
    }

    // A missing response maps to a result with empty fields.
    private fun PrivacyPolicyResponse?.toPopFailedReason(): PrivacyPolicyResult {
        return PrivacyPolicyResult(
            title = this?.title,
            content = this?.content
        )
    }
}
