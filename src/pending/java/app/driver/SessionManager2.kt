package app.driver

import javax.inject.Inject
import javax.inject.Named

internal class SessionManager2 @Inject constructor(
    private val remoteSessionSource: Fetcher,
    private val localSessionStore: Repository,
    @Named("AppLifeSpan")
    private val appLifeSpan: TimeoutCheck,
) : AbstractResponseCache<CurrencyParams, CurrencyConfig>() {

    /**
     * A cached session matches only when both code and id equal the input's; with no cache it
     * returns false. Null input throws.
     */
    override suspend fun isSessionMatching(input: CurrencyParams?): Boolean {
        val params = requireNotNull(input) { "missing input arguments" }
        val session = getCachedValue()
        return session?.session?.key?.code == params.code &&
                session?.session?.key?.id == params.id
    }

    override suspend fun findSession(
        input: CurrencyParams?,
    ): CurrencyConfig {
        val params = requireNotNull(input) { "missing input arguments" }
        val response = remoteSessionSource.fetch(params)
        // A null remote response is reported with the same message as missing input.
        return response ?: throw IllegalArgumentException("missing input arguments")
    }

    override suspend fun loadSessionWithExpiry(): Pair<CurrencyConfig?, Long?> {
        val cached = localSessionStore.load()
        val expiry = cached?.session?.expiry
        return cached to expiry
    }

    /**
     * Returns a copy that records the key and expiry for later isSessionMatching checks; the
     * argument is left unchanged.
     */
    protected override suspend fun saveSession(
        input: CurrencyParams?,
        session: CurrencyConfig,
        expiry: Long?,
    ): CurrencyConfig {
        val key = CurrencyConfig.Session.Key(
            id = input?.id,
            code = input?.code
        )
        return session.copy(
            session = CurrencyConfig.Session(
                expiry = expiry,
                key = key
            )
        )
    }

    protected override suspend fun storeSession(
        session: CurrencyConfig,
    ) {
        localSessionStore.save(session)
    }

    /**
     * Unlike storeSession, this drops key and expiry, so a reloaded value has a null expiry and
     * never matches isSessionMatching.
     */
    protected override suspend fun persistSession(
        session: CurrencyConfig?,
    ) {
        // Stored without its session key and expiry
        session?.let {
            localSessionStore.save(it.copy(session = null))
        }
    }

    /**
     * Returns appLifeSpan.now() as the TTL value.
     */
    override fun getTtlMillis(): Long {
        return appLifeSpan.now()
    }

    /**
     * Delegates to isExpired on cacheTimestamp; the result is used directly as validity.
     */
    override val isCacheValid: Boolean
        get() = appLifeSpan.isExpired(cacheTimestamp)
}
