/*
 * Fetches a token string from ChangePhoneNoArgs, wrapped in a Result.
 */
package app.driver

interface TokenFetcher {
    suspend fun fetchToken(args: ChangePhoneNoArgs): Result<String>
}
