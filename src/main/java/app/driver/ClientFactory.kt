/*
 * Sets up the networking stack once per process and registers the factories that build HTTP
 * clients. A caller fills a ClientBuilder and passes it to initialize. Under a class-wide lock,
 * initialize starts network change observation and subscribes an HttpDnsResolver dns and an
 * optional ClientIpReporter to it. It also adds them as host-state listeners, then hands an OkHttp
 * provider, and a Cronet provider when that class loads, to ClientRegistry. The providers keep the
 * builder and read its fields on each createClient call, and the Cronet client is configured
 * entirely through reflection.
 */
package app.driver

import android.content.Context
import gnet.android.GNetClientType
import gnet.android.http.Dns
import app.driver.GNetCertificatePinner as CertificatePinner
import app.driver.GNetEventReporter as EventReporter
import app.driver.HttpClient.Builder as ClientOptions
import app.driver.RawRequest as HttpRequest

object ClientFactory {

    private const val TAG = "GNet"

    /**
     * Read and written only inside the lock; it stays false if any step before the assignment
     * throws, so a later call runs the whole sequence again.
     */
    private var initialized = false

    @JvmStatic
    fun initialize(builder: ClientBuilder?) {
        // Concurrent callers run one at a time; any caller after the first success sees
        // initialized and returns at once.
        synchronized(ClientFactory::class.java) {
            if (initialized) {
                return
            }
            // A null builder or one built from a null context returns without setting initialized,
            // so a later call with a usable builder can still succeed.
            if (null == builder || null == builder.context) {
                return
            }
            // beginMs marks the total and startMs is reset after each step, so each bracketed
            // figure in sb covers only its own step; the string is reported once at the end.
            val beginMs = System.currentTimeMillis()
            val sb = StringBuilder()
            GNetLogger.debug(TAG, "Initialize start")
            NetworkChangeObservable.getInstance().init(builder.context)
            sb.append("Initialize elapsed ms [NetworkChangeObservable init]:" + (System.currentTimeMillis() - beginMs))

            var startMs = System.currentTimeMillis()
            // The resolver is subscribed to connection changes and added to builder.listeners
            // before registerProviders, so clients created later receive it among their metrics
            // listeners.
            if (builder.dns is HttpDnsResolver) {
                val resolver = builder.dns as HttpDnsResolver
                NetworkChangeObservable.getInstance().addListener(resolver)
                sb.append(" [NetworkChangeObservable addConnectionTypeObserver A]:" + (System.currentTimeMillis() - startMs))
                startMs = System.currentTimeMillis()
                builder.addListener(resolver)
            }

            // The client IP reporter is added only when a reporter is set and
            // clientIpReporterEnabled is true.
            if (null != builder.reporter && builder.clientIpReporterEnabled) {
                // The reporter hears both connection type changes and per-host metrics;
                // enableMetrics alone does nothing unless eventReporter was also called.
                val reporter = ClientIpReporter()
                sb.append(" [ClientIPReporter constructor]:" + (System.currentTimeMillis() - startMs))
                startMs = System.currentTimeMillis()
                builder.addListener(reporter)
                NetworkChangeObservable.getInstance().addListener(reporter)
                sb.append(" [NetworkChangeObservable addConnectionTypeObserver B]:" + (System.currentTimeMillis() - startMs))
                startMs = System.currentTimeMillis()
            }
            // Runs last so every listener added above is already in builder.listeners.
            registerProviders(builder, builder.context)
            sb.append(" [registerProviders]:" + (System.currentTimeMillis() - startMs))

            initialized = true

            GNetLogger.debug(
                TAG,
                "Initialize done, cost " + (System.currentTimeMillis() - beginMs) + " ms"
            )

            sb.append(" [total]:" + (System.currentTimeMillis() - beginMs))
            ReportDispatcher.report(TAG, sb.toString())
        }
    }

    /**
     * The OkHttp provider is always first in the list; the Cronet one is appended only when its
     * builder class can be loaded.
     */
    private fun registerProviders(builder: ClientBuilder, context: Context) {
        val providers = mutableListOf<ClientProvider>(
            object : ClientProvider {
                override fun createClient(options: ClientOptions): HttpClient {
                    val client = OkHttpEngine.Builder(options)
                        .dns(builder.dns)
                        .addressFamilySpecifier(builder.addressFamilySpecifier)
                        .addressFamily(builder.addressFamily)
                        .certificatePinner(builder.certificatePinner)
                        .addMetricsListeners(builder.listeners)
                        .build()
                    // When dns is an HttpDnsResolver the new engine is added to its flush
                    // listeners; any other dns leaves the engine unregistered.
                    val engine = client as OkHttpEngine
                    (builder.dns as? HttpDnsResolver)?.addFlushListener(engine)
                    return engine
                }

                override fun clientType(): GNetClientType {
                    return GNetClientType.OK_HTTP
                }
            }
        )

        try {
            // Only a probe: any Throwable, not just ClassNotFoundException, logs a warning and
            // leaves OkHttp as the sole provider.
            Class.forName("gnet.android.GNetCronetClient\$Builder")
            providers.add(object : ClientProvider {
                override fun createClient(options: ClientOptions): HttpClient {
                    // A reflective failure propagates out of createClient, and the !! throws
                    // NullPointerException when build returned something that is not an
                    // HttpClient.
                    val client = createCronetClient(
                        context,
                        options,
                        builder.dns,
                        builder.addressFamilySpecifier,
                        builder.addressFamily,
                        builder.certificatePinner,
                        builder.netLogEnabled,
                        builder.quicEnabled,
                        builder.brotliEnabled,
                        builder.quicIdleTimeoutSecs,
                        builder.libraryLoader,
                        builder.listeners
                    )!!
                    (builder.dns as? HttpDnsResolver)?.addFlushListener(client)
                    return client
                }

                override fun clientType(): GNetClientType {
                    return GNetClientType.CRONET
                }
            })
        } catch (e: Throwable) {
            GNetLogger.warn(TAG, "Cronet engine not exist in classpath")
        }
        // The spread operator passes the providers as varargs; clientSelector picks a client type
        // per request and timeoutMillis comes from the builder.
        ClientRegistry.register(
            builder.clientSelector,
            builder.timeoutMillis,
            *providers.toTypedArray()
        )
    }

    /**
     * Each setter is found by exact name and parameter types, so a renamed method or changed
     * signature throws NoSuchMethodException. Boolean::class.java and Int::class.java are the
     * primitive boolean and int, and MutableCollection::class.java is java.util.Collection, so the
     * target methods must declare those types. Setters are invoked in the order shown, then build.
     */
    @Throws(ReflectiveOperationException::class)
    private fun createCronetClient(
        context: Context,
        options: ClientOptions,
        dns: Dns,
        addressFamilySpecifier: AddressFamilySpecifier,
        addressFamily: Dns.AddressFamily,
        certificatePinner: CertificatePinner,
        netLogEnabled: Boolean,
        quicEnabled: Boolean,
        brotliEnabled: Boolean,
        quicIdleTimeoutSecs: Int,
        libraryLoader: LogProvider,
        listeners: List<HostStateListener>
    ): HttpClient? {
        val builderClazz = Class.forName("gnet.android.GNetCronetClient\$Builder")
        val constructor =
            builderClazz.getDeclaredConstructor(Context::class.java, ClientOptions::class.java)
        val builder = constructor.newInstance(context, options)

        val dnsMethod = builderClazz.getDeclaredMethod("dns", Dns::class.java)
        dnsMethod.invoke(builder, dns)
        val addressFamilySpecifierMethod =
            builderClazz.getDeclaredMethod(
                "addressFamilySpecifier",
                AddressFamilySpecifier::class.java
            )
        addressFamilySpecifierMethod.invoke(builder, addressFamilySpecifier)
        val reorderAddressInFrontMethod =
            builderClazz.getDeclaredMethod(
                "reorderAddressInFront",
                Dns.AddressFamily::class.java
            )
        // The configured addressFamily goes to the Cronet builder's reorderAddressInFront method.
        reorderAddressInFrontMethod.invoke(builder, addressFamily)
        val certificatePinnerMethod =
            builderClazz.getDeclaredMethod("certificatePinner", CertificatePinner::class.java)
        certificatePinnerMethod.invoke(builder, certificatePinner)
        val enableNetLogMethod =
            builderClazz.getDeclaredMethod("enableNetLog", Boolean::class.java)
        enableNetLogMethod.invoke(builder, netLogEnabled)
        val enableQuicMethod = builderClazz.getDeclaredMethod("enableQuic", Boolean::class.java)
        enableQuicMethod.invoke(builder, quicEnabled)
        val enableBrotliMethod = builderClazz.getDeclaredMethod("enableBrotli", Boolean::class.java)
        enableBrotliMethod.invoke(builder, brotliEnabled)
        val quicIdleConnTimeoutMethod =
            builderClazz.getDeclaredMethod("quicIdleConnectionTimeoutSecs", Int::class.java)
        quicIdleConnTimeoutMethod.invoke(builder, quicIdleTimeoutSecs)
        val libraryLoaderMethod =
            builderClazz.getDeclaredMethod("libraryLoader", LogProvider::class.java)
        libraryLoaderMethod.invoke(builder, libraryLoader)
        val addMetricsListenerMethod =
            builderClazz.getDeclaredMethod("addMetricsListeners", MutableCollection::class.java)
        addMetricsListenerMethod.invoke(builder, listeners)
        val newClientMethod = builderClazz.getDeclaredMethod("build")
        val newHttpClient = newClientMethod.invoke(builder)
        // Returns null rather than throwing when build yields a non-HttpClient.
        return if (newHttpClient is HttpClient) newHttpClient else null
    }

    /**
     * Collects configuration for initialize. Only fields with setter methods can change; dns,
     * addressFamilySpecifier, addressFamily, certificatePinner, brotliEnabled, libraryLoader,
     * quicIdleTimeoutSecs and timeoutMillis keep the defaults shown. A non-null context is stored
     * as its application context.
     */
    class ClientBuilder(context: Context?) {

        val context: Context? = context?.applicationContext
        /**
         * Kept in the order added; duplicates are allowed.
         */
        val listeners = mutableListOf<HostStateListener>().toMutableList()
        /**
         * By default every request, including a null one, is routed to CRONET.
         */
        var clientSelector: ClientSelector = object : ClientSelector {
            override fun select(request: HttpRequest?): GNetClientType {
                return GNetClientType.CRONET
            }
        }

        val dns: Dns = Dns.DEFAULT
        val addressFamilySpecifier: AddressFamilySpecifier = AddressFamilySpecifier.DEFAULT
        val addressFamily: Dns.AddressFamily = Dns.AddressFamily.ADDRESS_FAMILY_UNSPECIFIED
        val certificatePinner: CertificatePinner = CertificatePinner.DEFAULT
        var reporter: EventReporter? = null
        var quicEnabled: Boolean = false
        var netLogEnabled: Boolean = false
        val brotliEnabled: Boolean = false
        val libraryLoader: LogProvider = LogProvider.DEFAULT
        /**
         * 30 seconds, passed to quicIdleConnectionTimeoutSecs on the Cronet builder.
         */
        val quicIdleTimeoutSecs: Int = 30
        val timeoutMillis: Int? = 1000
        var clientIpReporterEnabled: Boolean = false

        fun addListener(listener: HostStateListener?): ClientBuilder {
            // A null listener throws IllegalArgumentException instead of being skipped.
            listeners.add(listener ?: throw IllegalArgumentException("listener == null"))
            return this
        }

        /** ArgusTelemetry's form of [addListener]: the listener gets every call's metrics. */
        fun metricsListener(listener: HostStateListener?): ClientBuilder = addListener(listener)

        fun clientTypeProvider(clientSelector: ClientSelector?): ClientBuilder {
            this.clientSelector = clientSelector ?: throw IllegalArgumentException("clientSelector == null")
            return this
        }

        /**
         * Registration with ReportDispatcher happens at this call, before initialize runs.
         */
        fun eventReporter(reporter: EventReporter?): ClientBuilder {
            this.reporter = reporter ?: throw IllegalArgumentException("reporter == null")
            ReportDispatcher.register(reporter)
            return this
        }

        /**
         * Changes global logger state immediately; nothing is stored in the builder.
         */
        fun debugMode(enable: Boolean): ClientBuilder {
            GNetLogger.setDebugEnabled(enable)
            return this
        }

        /**
         * Sets quicEnabled, which reaches only the Cronet builder's enableQuic.
         */
        fun cacheEnabled(enable: Boolean): ClientBuilder {
            this.quicEnabled = enable
            return this
        }

        fun logEnabled(enable: Boolean): ClientBuilder {
            this.netLogEnabled = enable
            return this
        }

        /**
         * Takes effect in initialize only if a reporter has also been set.
         */
        fun enableMetrics(): ClientBuilder {
            clientIpReporterEnabled = true
            return this
        }
    }
}
