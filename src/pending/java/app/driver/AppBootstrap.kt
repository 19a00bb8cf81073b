package app.driver

import com.ellenia.wp.httpssafelib.KeyStoreType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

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
