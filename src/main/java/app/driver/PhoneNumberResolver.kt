package app.driver

/**
 * The signature token: kept in the local store, fetched from the remote source when none is
 * stored or a refresh is forced, and stored again after each fetch.
 */
class PhoneNumberResolver(
    private val localSource: NameStore,
    private val remoteSource: NameRemoteApi,
) : SignatureTokenStore {
    override val token: String?
        get() = localSource.name

    override suspend fun refreshToken(force: Boolean): Result<String> = runCatching {
        val stored = localSource.name
        if (!force && !stored.isNullOrEmpty()) {
            stored
        } else {
            remoteSource.fetchName().also { localSource.name = it }
        }
    }

    override fun saveToken(token: String?) {
        localSource.name = token
    }
}
