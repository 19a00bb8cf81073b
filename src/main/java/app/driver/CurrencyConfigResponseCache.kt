package app.driver

import javax.inject.Inject
import javax.inject.Named

internal class CurrencyConfigResponseCache @Inject constructor(
    private val remoteSessionSource: Fetcher,
    private val localSessionStore: Repository,
    @Named("AppLifeSpan")
    private val appLifeSpan: TimeoutCheck,
) : AbstractResponseCache<CurrencyParams?, CurrencyConfig>() {

    /**
     * A cached session matches only when both code and id equal the input's; with no cache it
     * returns false. Null input throws.
     */
    override suspend fun checkStale(input: CurrencyParams?): Boolean {
        val params = requireNotNull(input) { "missing input arguments" }
        val session = getCache()
        return session?.session?.key?.code == params.code &&
                session?.session?.key?.id == params.id
    }

    override suspend fun fetchResponse(
        input: CurrencyParams?,
    ): CurrencyConfig {
        val params = requireNotNull(input) { "missing input arguments" }
        val response = remoteSessionSource.fetch(params)
        // A null remote response is reported with the same message as missing input.
        return response ?: throw IllegalArgumentException("missing input arguments")
    }

    override suspend fun loadFromSource(): Pair<CurrencyConfig?, Long?> {
        val cached = localSessionStore.load()
        val expiry = cached?.session?.expiry
        return cached to expiry
    }

    /**
     * Returns a copy that records the key and expiry for later checkStale checks; the
     * argument is left unchanged.
     */
    protected override suspend fun fetchAndStore(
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

    protected override suspend fun onCacheStored(
        session: CurrencyConfig,
    ) {
        localSessionStore.save(session)
    }

    /**
     * Unlike onCacheStored, this drops key and expiry, so a reloaded value has a null expiry and
     * never matches checkStale.
     */
    protected override suspend fun onCacheCleared(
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
    override fun isCacheValid(): Boolean = appLifeSpan.isExpired(cacheTimestamp)
}
