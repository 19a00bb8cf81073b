/*
 * Encrypts and decrypts strings for local storage with an RSA key pair held in the Android
 * Keystore, and returns sealed results instead of throwing. Construction loads the keystore and
 * creates the shared cipher. When encryption is enabled, it also creates the key pair if the alias
 * is missing. getCachedEntry encrypts with the certificate's public key and Base64-encodes the
 * output. getCachedCursor passes JSON input through unchanged, and otherwise Base64-decodes and
 * decrypts with the private key. Both lock on the instance because they reuse one Cipher.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton
import javax.inject.Named

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal
import kotlinx.serialization.json.Json

@Singleton
class EncryptedLocalStore @Inject constructor(
    preferenceStorage: KeyValueStore,
    private val context: Context,
    private val logger: Logger,
    @Named("DefaultSPDataStoreJson") private val jsonStore: Json
) : CachedEntryProvider {

    private lateinit var keyStore: KeyStore
    private lateinit var cipher: Cipher
    /**
     * Read once at construction, so later changes in preferenceStorage are not seen. The flag
     * depends only on whether the key is present there.
     */
    private val encryptionEnabled = preferenceStorage.contains(ENCRYPTED_ENABLED)

    init {
        // Failures here are logged and swallowed. If keyStore or cipher stays uninitialized, later
        // accesses throw inside the callers' runCatching and come back as EncryptError or
        // DecryptError.
        runCatching {
            keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply {
                load(null)
            }

            cipher = Cipher.getInstance(RSA_ECB_PKCS_1_PADDING)

            if (encryptionEnabled) {
                keyStore.let {
                    // An existing key is reused so values encrypted earlier stay decryptable; a
                    // new pair is made only when the alias is absent.
                    if (!it.containsAlias(KEY_ALIAS)) {
                        createKeyPair()
                    }
                }
            }
        }.onFailure { logger.error("KeyStoreEncryptHelper", it) }
    }

    sealed class EncryptResult {
        data class EncryptSuccess(
            val encryptedString: String
        ) : EncryptResult()

        object EncryptDisabled: EncryptResult()

        data class EncryptError(
            val error: Throwable
        ) : EncryptResult()
    }

    sealed class DecryptResult {
        data class DecryptSuccess(
            val decryptString: String
        ) : DecryptResult()

        data class NotDecrypted(
            val originString: String
        ) : DecryptResult()

        data class DecryptError(
            val error: Throwable
        ) : DecryptResult()
    }

    /**
     * Both branches store the pair under KEY_ALIAS in the Android Keystore, and callers read it
     * back from there; init ignores the returned KeyPair. From API 23 the key is limited to
     * encrypt and decrypt with PKCS1 padding, matching the cipher's transformation.
     */
    private fun createKeyPair(): KeyPair {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val kpg = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_RSA,
                ANDROID_KEYSTORE
            )
            kpg.initialize(
                KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT
                )
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests("SHA-256")
                    .build()
            )
            kpg.generateKeyPair()
        } else {
            // Older devices: self-signed key valid for ten years
            val start = Calendar.getInstance()
            val end = Calendar.getInstance()
            end.add(Calendar.YEAR, 10)

            val builder = KeyPairGeneratorSpec.Builder(context)
                .setAlias(KEY_ALIAS)
                .setSubject(X500Principal("CN=$KEY_ALIAS"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.time)
                .setEndDate(end.time)
            val spec = builder.build()
            val generator = KeyPairGenerator.getInstance("RSA", ANDROID_KEYSTORE).apply {
                initialize(spec)
            }
            generator.generateKeyPair()
        }
    }

    override fun getCachedEntry(
        data: String
    ): EncryptResult {
        // The single Cipher holds state between init and doFinal, so concurrent calls on this
        // instance must not interleave.
        synchronized(this) {
            return if (encryptionEnabled) {
                kotlin.runCatching {
                    keyStore.getCertificate(KEY_ALIAS).publicKey.let { publicKey ->
                        cipher.let { cipher ->
                            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                            val originalBytes = data.toByteArray(charset = Charsets.UTF_8)
                            // Encrypts as a single RSA block. Input longer than the key allows
                            // after PKCS1 padding makes doFinal throw, which returns EncryptError.
                            val bytes = cipher.doFinal(originalBytes)
                            // Base64.DEFAULT wraps long output with line breaks, which
                            // Base64.decode in getCachedCursor accepts.
                            Base64.encodeToString(
                                bytes,
                                Base64.DEFAULT
                            ).let { encryptDataString ->
                                EncryptResult.EncryptSuccess(encryptDataString)
                            }
                        }
                    }
                }.getOrElse {
                    logger.error("KeyStoreEncryptHelper", "encrypt: $it")
                    EncryptResult.EncryptError(it)
                }
            } else {
                EncryptResult.EncryptDisabled
            }
        }
    }

    override fun getCachedCursor(
        encryptedString: String
    ): DecryptResult {
        synchronized(this) {
            logger.info("KeyStoreEncryptHelper", "decrypt encryptString length: ${encryptedString.length}")
            // A value that parses as JSON, such as {"lat":1}, is returned untouched as
            // NotDecrypted. Only non-JSON input is treated as Base64 ciphertext.
            return if (isValidJson(encryptedString)) DecryptResult.NotDecrypted(
                encryptedString
            ) else {
                runCatching {
                    val bytes = Base64.decode(encryptedString, Base64.DEFAULT)
                    // With no key under the alias, getEntry yields null and the cast throws, which
                    // becomes DecryptError. Base64 and padding failures end the same way.
                    keyStore.getEntry(KEY_ALIAS, null).let { entry ->
                        val privateKey = (entry as KeyStore.PrivateKeyEntry).privateKey
                        cipher.let { cipher ->
                            cipher.init(Cipher.DECRYPT_MODE, privateKey)
                            val resultData = cipher.doFinal(bytes)
                            val decryptString = String(resultData, charset = Charsets.UTF_8)
                            DecryptResult.DecryptSuccess(decryptString)
                        }
                    }
                }.getOrElse {
                    logger.error("KeyStoreEncryptHelper", "decrypt: $it")
                    DecryptResult.DecryptError(it)
                }
            }
        }
    }

    fun isEncryptionEnabled() = encryptionEnabled

    // Input that parses as JSON is treated as not encrypted
    private fun isValidJson(json: String): Boolean {
        // Any throwable counts as not JSON, so malformed input goes on to the decrypt path.
        return try {
            jsonStore.parseToJsonElement(json)
            true
        } catch (e: Throwable) {
            false
        }
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val RSA_ECB_PKCS_1_PADDING = "RSA/ECB/PKCS1Padding"
        private const val KEY_ALIAS = "driver_app_alias"
        private const val ENCRYPTED_ENABLED = "GLOBAL_DRIVER_LOCAL_DATA_ENCRYPTED_ENABLED"
    }
}
