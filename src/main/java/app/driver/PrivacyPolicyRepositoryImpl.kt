/*
 * Loads the privacy policy for a country and language on the IO dispatcher, mapping the raw API
 * response to a nullable domain result.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class PrivacyPolicyRepositoryImpl @Inject constructor(
    private val remoteApi: PrivacyPolicyApi,
    private val dispatchers: CoroutineContextProvider,
) : PopFailedRemoteSource {

    override suspend fun fetchPrivacyPolicy(
        country: String,
        hlang: String
    ): PrivacyPolicyResponse? = withContext(dispatchers.io) {
        remoteApi.getPrivacyPolicy(country, hlang).toPrivacyPolicy()
    }
}
