package app.driver

import gnet.android.GNetClientType
import gnet.android.GNetUninitializedException
import okhttp3.OkHttpClient

/**
 * The engines that ClientFactory.initialize registered and the selector that picks one per
 * request. [newClient] (HttpClient.Builder.build) gives a client that runs each request on the
 * selected engine, made from the builder's settings on first use; a type with no engine falls
 * back to the first registered one (OkHttp). Before registration no client can be built.
 */
object ClientRegistry {
    @Volatile
    private var selector: ClientSelector? = null

    @Volatile
    private var providers: List<ClientProvider> = emptyList()

    /** How long, in milliseconds, a caller may wait for an engine to start (kept for the engines that start asynchronously). */
    @Volatile
    var timeoutMillis: Int? = null
        private set

    @JvmStatic
    fun register(selector: ClientSelector, timeoutMillis: Int?, vararg providers: ClientProvider) {
        this.timeoutMillis = timeoutMillis
        this.providers = providers.toList()
        this.selector = selector
    }

    @JvmStatic
    @Throws(GNetUninitializedException::class)
    fun newClient(options: HttpClient.Builder): HttpClient {
        val selector = selector
        val registered = providers
        if (selector == null || registered.isEmpty()) {
            throw GNetUninitializedException("GNet is not initialized: call ClientFactory.initialize first")
        }
        return SelectingClient(options, selector, registered)
    }

    private class SelectingClient(
        private val settings: HttpClient.Builder,
        private val selector: ClientSelector,
        private val registered: List<ClientProvider>,
    ) : HttpClient(settings) {
        private val engines = HashMap<GNetClientType, HttpClient>()

        private fun engine(type: GNetClientType): HttpClient = synchronized(engines) {
            val provider = registered.firstOrNull { it.clientType() == type } ?: registered.first()
            engines.getOrPut(provider.clientType()) { provider.createClient(HttpClient.Builder(settings)) }
        }

        override fun newRawCall(request: RawRequest): RawCall = engine(selector.select(request)).newRawCall(request)

        override fun okHttpClient(): OkHttpClient = engine(GNetClientType.OK_HTTP).okHttpClient()

        override fun clearConnections() {
            synchronized(engines) { engines.values.toList() }.forEach { it.clearConnections() }
        }
    }
}
