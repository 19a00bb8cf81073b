/*
 * Sets up SecuritySdk for a data center and signs request headers through it. start() reads the
 * data center from dataCenterProvider and calls initSecuritySdk, which opens a bundled asset,
 * reads it through a wrapped stream and parses it as a JSON list of SecurityConfig. The SDK is
 * initialized with the appId of the first entry whose dataCenter matches, and the user account and
 * device tag are then set. stop() triggers a one-time retry that uses the data center from
 * DataCenterConfig. The companion holds key fields and table-driven routines that build the
 * strings this class needs, caching reflective lookups in ReflectionCache.
 */
package app.driver

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.garterio.app_common.entity.SecurityConfig
import com.garterio.global.driver.domain.login.ILoginRepository
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import okio.buffer
import okio.source
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Optional
import javax.inject.Inject
import app.driver.AppUrlConfig as DataCenterConfig
import app.driver.ByteScrambler as KeyScrambler
import oblavex.SecurityLib as SecuritySdk

class SecurityInitializer @Inject constructor(
    val context: Context,
    val errorLogger: Logger,
    val infoLogger: AnalyticsTracker,
    private val dataCenterProvider: StringStore,
    private val loginRepository: ILoginRepository,
    private val accountInfoProvider: DriverAccountService,
) : SessionManager {
    /**
     * Lazy, so the body runs only on the first read of value (from stop()); later reads return the
     * cached Unit without logging or re-initializing.
     */
    private val lazyInit = lazy {
        errorLogger.wtf("MobSDK not init correctly, try to init again")
        infoLogger.logScreenView("", " not init correctly, try to init again")
        // If DataCenterConfig has no data center, the retry is skipped silently after logging.
        DataCenterConfig.getInstance().getDataCenter()?.let {
            initSecuritySdk(it)
        }
    }

    /**
     * Both maps are copied into fresh HashMaps; note the SDK receives params before headers, the
     * reverse of this method's parameter order.
     */
    override fun buildSignedHeaders(
        url: String,
        headers: Map<String, String>,
        params: Map<String, String>
    ): Map<String, String> =
        SecuritySdk.buildSignedHeaders(url, HashMap(params), HashMap(headers))

    /**
     * Null and blank data centers are treated alike and only logged; initSecuritySdk is never
     * called with an empty string from here.
     */
    override fun start() {
        dataCenterProvider.dataCenter()?.let {
            if (it.isNotBlank()) {
                initSecuritySdk(it)
            } else {
                infoLogger.logScreenView("", "SecuritySdkProvider init failed, empty dataCenter")
            }
        } ?: run {
            infoLogger.logScreenView("", "SecuritySdkProvider init failed, empty dataCenter")
        }

    }

    /**
     * Runs even when no SecurityConfig matches: SDK initialize is then skipped, but setUserAccount
     * and setTag are still called.
     */
    fun initSecuritySdk(dataCenter: String) {
        // The trace is stopped at the end of the method, which is reached after success or after a
        // caught IOException; any other exception leaves the method before stop().
        val performanceMetric = FirebasePerformance.startTrace("OblaVexInit")
        try {
            // The log message is a decoded prefix followed by the data center.
            infoLogger.logScreenView(
                "",
                decodeChars((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16, charArrayOf()) + dataCenter
            )
            val assets = context.assets
            // The arguments are derived from entries of encodedDataBytes and select the slice and
            // length that decodeBytes reads.
            val assetName = decodeBytes(
                encodedDataBytes[25].toShort(),
                (-encodedDataBytes[27]).toByte().toShort(),
                encodedDataBytes[25].toInt()
            )
            // The asset is opened through a reflectively resolved class and method.
            val assetStream = try {
                Class.forName(
                    decodeBytes(
                        (encodedDataBytes[51] + 1).toByte().toShort(),
                        encodedDataBytes[25].toShort(),
                        (-encodedDataBytes[27]).toByte().toInt()
                    )
                ).getMethod(
                    decodeBytes(
                        (-encodedDataBytes[21]).toByte().toShort(),
                        28,
                        encodedDataBytes[57].toInt()
                    ),
                    String::class.java
                ).invoke(assets, assetName) as InputStream
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException thrown by Method.invoke, so an IOException
                // from opening the asset reaches the catch below.
                throw e.cause ?: e
            }
            // The receiver stream is wrapped before reading; the key argument is an empty array
            // that wrapEncryptedStream copies and unscrambles.
            assetStream.wrapEncryptedStream(
                10 - TextUtils.getOffsetAfter("", 0),
                byteArrayOf(),
                -1813754311 - Gravity.getAbsoluteGravity(0, 0)
            ).run {
                // Reads the whole stream into one UTF-8 string, so the asset must fit in memory.
                source().buffer().readUtf8()
            }.let { jsonString ->
                val securityConfigList: List<SecurityConfig> =
                    Gson().fromJson(jsonString, SecurityConfigListType().type)
                // Gson returns null for empty input, which the next step turns into an empty list.
                securityConfigList
            }.let { securityConfigList ->
                Optional.ofNullable(securityConfigList).orElse(emptyList()).stream()
            }.filter { securityConfig ->
                DataCenterMatcher(
                    dataCenter
                ).invoke(securityConfig)
            }.findFirst().ifPresent { securityConfig ->
                infoLogger.logScreenView("", "OblaVexManager initialize")
                // Only the first matching entry is used; later entries with the same dataCenter
                // are ignored.
                SecuritySdk.initialize(securityConfig.appId, context)
            }
            // Missing account info or a missing field falls back to an empty string, so
            // setUserAccount always receives non-null values.
            val accountStringId = accountInfoProvider.accountInfo?.driverFid ?: ""
            infoLogger.logScreenView("", "OblaVexManager setUserAccount:$accountStringId")

            val accountId = accountInfoProvider.accountInfo?.phoneNo ?: ""
            val accountUId = loginRepository.getCurrentUser()?.orderId ?: ""
            SecuritySdk.setUserAccount(accountStringId, accountId, accountUId)
            SecuritySdk.setTag(
                "device_id",
                DeviceInfoHelper.getDeviceId(context)
            )
        } catch (e: IOException) {
            // Only IOException is caught and logged; JSON parse or reflection failures propagate
            // to the caller.
            errorLogger.warn(e)
        }
        performanceMetric.stop()
    }

    @Throws(IOException::class)
    private fun InputStream.wrapEncryptedStream(
        cipherParam: Int,
        keyBytes: ByteArray,
        tableSeed: Int
    ): InputStream {
        // The key is copied first so KeyScrambler.unscramble changes the copy rather than the
        // caller's array.
        val length = keyBytes.size
        val keyCopy = ByteArray(length)
        System.arraycopy(keyBytes, 0, keyCopy, 0, length)
        KeyScrambler.unscramble(keyCopy, byteKey, longKey)
        // The table comes from the seed, so the same seed always yields the same table for
        // DecryptingStream.
        val keyTable = KeyTable.forSeed(tableSeed)
        // Builds the chain outward: DecryptingStream wraps this stream with the unscrambled key
        // and table, and DecryptedInputStream wraps that.
        return DecryptedInputStream(DecryptingStream(this, cipherParam, keyCopy, keyTable))
    }

    /**
     * Despite its name, this performs the lazy retry of initialization; only the first call has
     * any effect.
     */
    override fun stop() {
        lazyInit.value
    }

    companion object {
        /**
         * longKey and byteKey are passed to KeyScrambler.unscramble in wrapEncryptedStream.
         */
        private var longKey: Long
        private var byteKey: Byte
        /**
         * Delta bytes read by decodeName, starting at offset + 5.
         */
        private val encodedNameBytes: ByteArray
        /**
         * The low three bits feed nameSeed in decodeChars.
         */
        private val byteMask: Int
        /**
         * Source for decodeBytes and for several call arguments in initSecuritySdk.
         */
        private val encodedDataBytes: ByteArray
        private val intKey: Int
        /**
         * Property initializers run in declaration order before the init block, so initStaticKeys
         * overwrites these MIN_VALUE defaults.
         */
        private var xorKeyA: Char = Char.MIN_VALUE
        private var xorKeyB: Char = Char.MIN_VALUE
        private var xorKeyC: Char = Char.MIN_VALUE
        private var xorKeyD: Char = Char.MIN_VALUE

        /**
         * Runs once when the companion is first accessed, before any decode routine can read these
         * fields.
         */
        init {
            longKey = -2427051308525864995L
            byteKey = '7'.code.toByte()
            encodedNameBytes = byteArrayOf()
            byteMask = 193
            encodedDataBytes = byteArrayOf()
            intKey = 235
            initStaticKeys()
        }

        private fun initStaticKeys() {
            xorKeyA = '\ue943'
            xorKeyB = '\u2e18'
            xorKeyD = '\ue613'
            xorKeyC = '\u6b9a'
        }

        // Decodes pairs of chars in 16 rounds, using reflectively resolved helpers.
        private fun decodeChars(length: Int, encoded: CharArray): String {
            val cursor = CharCursor()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val block = CharArray(2)
            // The loop relies on the cursor call at the end of each pass to advance position;
            // without it the same pair is processed forever.
            while (cursor.position < encoded.size) {
                block[0] = encoded[cursor.position]
                block[1] = encoded[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each round, so every round mixes
                // with a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val first = block[0].code
                    val mixedFirst = (first + sum) xor
                        ((first shl 4) + ((xorKeyD.code.toLong() xor 0x317c300682d1ceffL).toInt() and 0xFFFF))
                    val charValue = try {
                        // Cached under 832784640, so the class load and getMethod lookup happen
                        // once; the second half-round reuses the same key and method.
                        var method = ReflectionCache.methods.get(832784640)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (View.resolveSize(0, 0) + 49970).toChar(),
                                5 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 145
                            ) as Class<*>
                            // nameSeed and lengthSeed come from byteMask, and decodeName turns
                            // them into the method name.
                            val nameSeed = (byteMask and 7).toByte()
                            val lengthSeed = (nameSeed - 1).toByte()
                            method = type.getMethod(
                                decodeName(nameSeed.toInt(), lengthSeed.toInt(), (lengthSeed - 1).toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(832784640, method)
                        }
                        (method as Method).invoke(null, block[1].code, mixedFirst, first ushr 5, xorKeyC.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new block[1] feeds the second half-round immediately, so the two updates
                    // within a round must stay in this order.
                    block[1] = charValue
                    val mixedSecond = (charValue.code + sum) xor
                        ((charValue.code shl 4) + ((xorKeyA.code.toLong() xor 0x317c300682d1ceffL).toInt() and 0xFFFF))
                    val nextValue = try {
                        var method = ReflectionCache.methods.get(832784640)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                (TextUtils.getTrimmedLength("") + 49970).toChar(),
                                5 - TextUtils.indexOf("", "", 0),
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 145
                            ) as Class<*>
                            val nameSeed = (byteMask and 7).toByte()
                            val lengthSeed = (nameSeed - 1).toByte()
                            method = type.getMethod(
                                decodeName(nameSeed.toInt(), lengthSeed.toInt(), (lengthSeed - 1).toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(832784640, method)
                        }
                        (method as Method).invoke(
                            null,
                            block[0].code,
                            mixedSecond,
                            charValue.code ushr 5,
                            xorKeyB.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Together with block[1], this value is what the next round mixes.
                    block[0] = nextValue
                    sum -= 40503
                }
                // After 16 rounds the pair is written back at the same position it was read from.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                try {
                    // Cached under a separate key; this method receives the cursor and is what
                    // moves it on to the next pair.
                    var method = ReflectionCache.methods.get(92351656)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 5,
                            181 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val lengthSeed = nameSeed
                        method = type.getMethod(
                            decodeName(nameSeed.toInt(), lengthSeed.toInt(), (lengthSeed - 1).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(92351656, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so output can be shorter than the decoded
            // buffer.
            return String(decoded, 0, length)
        }

        /**
         * Builds len = 1 - 3 * lengthFactor bytes, so lengthFactor must be 0 or negative. The
         * first byte is 115 - 2 * seed and each later byte adds the next delta. For example,
         * lengthFactor -1 gives 4 bytes using encodedNameBytes[offset + 5] through [offset + 7].
         */
        private fun decodeName(
            seed: Int,
            lengthFactor: Int,
            offset: Short
        ): String {
            var counter = offset + 4
            val len = 1 - 3 * lengthFactor
            val buffer = encodedNameBytes
            val bytes = ByteArray(len)
            var startIndex = 0
            var byte = (115 - 2 * seed).toByte()
            while (true) {
                // counter is incremented before the break check, so the first delta read is at
                // offset + 5, not offset + 4.
                bytes[startIndex] = byte
                startIndex++
                counter++
                if (startIndex == len) break
                // toByte keeps each running sum in byte range, wrapping on overflow.
                byte = (byte + buffer[counter]).toByte()
            }
            // ISO-8859-1 maps each byte to one char, so the string length equals len.
            return String(
                bytes,
                java.nio.charset.Charset.forName("ISO-8859-1")
            )
        }

        /**
         * Produces 32 - decodeParam2 bytes: the first is 115 - 2 * seed, and each later one adds
         * encodedDataBytes[index] - 1, reading from index 4 + decodeParam1. For example,
         * decodeParam2 = 29 gives 3 bytes using two entries.
         */
        private fun decodeBytes(
            decodeParam1: Short,
            decodeParam2: Short,
            seed: Int
        ): String {
            var index = 4 + decodeParam1
            var current = 115 - 2 * seed
            val sourceDataLength = 31 - decodeParam2
            var pos = 0
            val destDataArray = ByteArray(32 - decodeParam2)
            destDataArray[pos] = current.toByte()
            while (pos != sourceDataLength) {
                // current is an Int and is not masked; only the stored byte is truncated, so the
                // running sum can leave byte range while each stored byte still wraps.
                current = current + encodedDataBytes[index++] - 1
                pos++
                destDataArray[pos] = current.toByte()
            }
            return String(destDataArray, java.nio.charset.Charset.forName("ISO-8859-1"))
        }
    }
}
