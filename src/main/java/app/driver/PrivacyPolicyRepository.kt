/*
 * Fetches a privacy policy by type and language, and reads or stores whether it was accepted.
 */
package app.driver

interface PrivacyPolicyRepository {
    suspend fun getPrivacyPolicy(policyType: String, language: String): Result<PrivacyPolicyResult>
    suspend fun isPrivacyPolicyAccepted(): Result<Boolean>
    suspend fun setPrivacyPolicyAccepted(accepted: Boolean): Result<Unit>
}
