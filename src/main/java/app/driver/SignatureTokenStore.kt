package app.driver

/**
 * token is null when none is stored; refreshToken may be forced.
 */
interface SignatureTokenStore {

    val token: String?

    suspend fun refreshToken(force: Boolean): Result<String>

    fun saveToken(token: String?)
}
