/*
 * Gets a change-phone token by turning the arguments into settings, passing them to the injected
 * processor and mapping its response.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FetchService @Inject constructor(
    private val client: Processor
) : TokenFetcher {
    override suspend fun fetchToken(args: ChangePhoneNoArgs): Result<String> {
        // An exception from any of the three steps comes back as a failed Result and does not
        // propagate.
        return try {
            val request = args.toSettings()
            val response = client.process(request)
            Result.success(response.toChangePhoneToken())
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
