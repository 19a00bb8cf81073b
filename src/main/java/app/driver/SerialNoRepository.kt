/*
 * Fetches a single string from the token source and returns it as a successful Result, or any
 * thrown error as a failure.
 */
package app.driver

import javax.inject.Inject

class SerialNoRepository @Inject constructor(
    private val serialNoApi: TokenSource
) : SuspendStringFetcher {
    override suspend fun fetchString(): Result<String> {
        return try {
            val result = serialNoApi.fetchToken()
            Result.success(result)
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }

}
