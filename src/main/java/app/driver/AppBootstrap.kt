package app.driver

import android.content.Context
import com.ellenia.wp.httpssafelib.KeyStoreType
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

internal suspend fun RSABanknoteVault.sslPinningInitAction() {
    logger.info("SSLPinningProviderImpl/init")
    // Only resumed once the pinned client builders are ready
    suspendCoroutine<Unit> { continuation ->
        val certificate = readCertificate(context)
        val password = readPassword(context)
        if (certificate == null || password == null) {
            // Records the read failure for diagnostics; init does not continue past this point.
            kv.put("SSL_Pinning_Info", "sslpinning init fail due to assets read error")
        } else {
            SslPinningManager
                .newConfig()
                .registerClient(context)
                .setVerbose(false)
                .setMessageListener { message ->
                    logger.log(message)
                    // Null messages are still logged but not stored, keeping the last non-null
                    // text in kv.
                    message?.let {
                        logger.info("SSLPinningImpl/$it")
                        kv.put("SSL_Pinning_Info", it)
                    }
                }
                .setCertificate(certificate)
                .setKeyStoreType(KeyStoreType.PKCS12)
                .setPassword(password)
                .setClients(pinningClients())
                .setBuildersListener { continuation.resume(Unit) }
                .start()
        }
    }
}

/** The name the init above gives the SSL-pinning configurer. */
typealias RSABanknoteVault = AppBootstrap

/**
 * The SSL-pinning [HttpClientConfigurer] (the component's sSLPinningProviderImpl, chosen by
 * AppModule.provideSSLPinning in production). [configure] hands each client to
 * [SslPinningManager], which sends its calls through a pinned copy once pinning has run; the first
 * call starts [sslPinningInitAction] in the background. The pins are [StringListProvider]'s host
 * patterns, each with every hash of its pin list.
 *
 * The first commit ships no certificate asset and names none (its names came through the hidden
 * strings, whose data it left empty), so [readCertificate] and [readPassword] find nothing and
 * init stops at the read failure it records.
 */
class AppBootstrap(
    internal val context: Context,
    private val analyticsTracker: AnalyticsTracker,
    private val pinningSettings: StringListProvider,
    internal val logger: DriverLogger,
) : HttpClientConfigurer {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val started = AtomicBoolean(false)

    /** Where the last pinning message goes: the analytics property SSL_Pinning_Info. */
    internal val kv: AnalyticsTracker get() = analyticsTracker

    override fun configure(builder: OkHttpClient): OkHttpClient {
        if (started.compareAndSet(false, true)) {
            scope.launch { sslPinningInitAction() }
        }
        return SslPinningManager.wrapClient(builder)
    }

    /** Lets the next [configure] run the pinning init again. */
    override fun reset() {
        started.set(false)
    }

    internal fun readCertificate(context: Context): ByteArray? = null

    internal fun readPassword(context: Context): ByteArray? = null

    internal fun pinningClients(): List<PinEntry> =
        pinningSettings.hostPatterns.flatMap { host -> pinningSettings.pinList.map { pin -> PinEntry(host, pin) } }
}

/** kv's put: the value becomes the tracker's user property under the key. */
private fun AnalyticsTracker.put(key: String, value: String) = setUserProperty(key, value)

/** The pinning module's raw messages, which may be null, at debug level. */
private fun DriverLogger.log(message: String?) = debug(message)
