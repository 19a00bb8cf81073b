/*
 * Reads the sig value from the main API on the IO dispatcher, and returns null when the response
 * carries no data.
 */
package app.driver

import javax.inject.Inject
import kotlinx.coroutines.withContext

class SignatureRepository @Inject constructor(
    private val api: MainApiService,
    private val dispatchers: CoroutineContextProvider,
) : NameRemoteApi {
    override suspend fun fetchName(): String? = withContext(dispatchers.io()) {
        api.getSig().data?.sig
    }
}
