/*
 * Supplies the cached policy agreement as a Result and lets callers clear it.
 */
package app.driver

interface PolicyAgreementCache {
    suspend fun getPolicyAgreement(): Result<CachedPolicyAgreement>
    fun clearCache()
}
