/*
 * Fetches a payment cashier URL and serial number for a longitude and latitude. search switches to
 * the injected dispatcher, builds a two-entry map whose keys are computed at runtime by decode,
 * serializes the map through urlBuilder.toJson, sends the result with driverApi3.getHPayCashierUrl
 * and copies the response data into HPayCashierUrlData. decode works through its data array one
 * char at a time. A fresh DecodeState5 is shared across four helpers that are called through
 * reflection. Their Method objects are cached in ReflectionCache.methodCache under fixed integer
 * ids, and methodName builds their names from nameBytes.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.garterio.global.driver.remote.dapi.deposit.HPayCashierUrlRawResponse
import app.driver.HPayCashierSearch as CashierUrlRepository
import app.driver.JsonHelper as RequestFactory
import java.lang.reflect.Method
import kotlinx.coroutines.withContext

/**
 * One shared instance is injected, which works because the class keeps no mutable fields and
 * decode builds its own state on every call.
 */
@Singleton
class CashierUrlRepositoryImpl @Inject constructor(
    private val driverApi3: DriverBackendApi,
    private val urlBuilder: RequestFactory,
    private val dispatchers: Triple3Holder
) : CashierUrlRepository {

    /**
     * Nothing here catches errors, so a failure in decode, serialization or the API call reaches
     * the caller.
     */
    override suspend fun search(lon: Double, lat: Double): HPayCashierUrlData =
        withContext(dispatchers.calibrationDispatcher) {
            // buildMap keeps insertion order, so the longitude entry comes before the latitude
            // entry, and if both keys decoded equal, the latitude put would replace the longitude
            // value.
            val args = buildMap {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The shift is the sign of elapsedRealtime minus 361109425, which gives -361109424
                // for any running device clock because that clock is positive.
                put(decode(
                    charArrayOf(),
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 361109425,
                    charArrayOf(),
                    charArrayOf(),
                    (TextUtils.indexOf("", "", 0, 0) + 29512).toChar(),
                ).intern(), lon)
                // AudioTrack.getMaxVolume returns 1.0f, so the shift becomes 1465205664 - 1 =
                // 1465205663. For any pid below 2^22 the mask is 59550.
                val maxVolume = AudioTrack.getMaxVolume()
                put(decode(
                    charArrayOf(),
                    1465205664 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    charArrayOf(),
                    charArrayOf(),
                    (59550 - (Process.myPid() shr 22)).toChar(),
                ).intern(), lat)
            }
            // The service receives the serialized form of the whole map rather than the two
            // numbers as separate parameters.
            val cashierUrl = urlBuilder.toJson(args)
            val response = driverApi3.getHPayCashierUrl(cashierUrl)
            // Only the data section of the response is read, and its two fields are copied one to
            // one by toCashierUrl.
            toCashierUrl(response.data)
        }

    private fun toCashierUrl(data: HPayCashierUrlRawResponse.HPayCashierUrlRawDataResponse) =
        HPayCashierUrlData(
            hPayCashierUrl = data.hPayCashierUrl,
            serialNo = data.serialNo
        )

    // Decodes an obfuscated string; the mixing helpers are looked up reflectively and cached by id.
    private fun decode(
        key: CharArray,
        shift: Int,
        data: CharArray,
        table: CharArray,
        mask: Char,
    ): String {
        // state.index drives the loop and is passed to every helper. state.value is read back
        // after all four helpers have run for a position.
        val state = DecodeState5()
        // key and table are copied because both are changed in place below, which leaves the
        // caller's arrays untouched.
        val keyCopy = key.copyOf()
        val tableCopy = table.copyOf()
        // The mask is XORed into the first key char, and the shift is added to the third table
        // char, before the loop starts.
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        tableCopy[2] = (tableCopy[2].code + shift).toChar()
        // The output has one char for each data char, so the result has the same length as data.
        val output = CharArray(data.size)
        state.index = 0
        while (state.index < data.size) {
            val firstIndex = try {
                // On a cache miss the class is loaded and the method is resolved once, then stored
                // under the same id, so later positions and calls skip the lookup.
                var method = ReflectionCache.methodCache.get(-1475717987)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        45 - TextUtils.indexOf("", ""),
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methodCache.put(-1475717987, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause lets the caller see the original exception, and the
                // throwable itself is thrown when there is no cause.
                throw e.cause ?: e
            }
            val secondIndex = try {
                var method = ReflectionCache.methodCache.get(-2000909203)
                if (method == null) {
                    val marker = (TextUtils.indexOf("", '0', 0, 0) + 7863).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    // getMaxVolume returns 1.0f, so the second argument is 6 - 1 = 5. The third
                    // argument is 164 plus the sign of the zoom controls timeout.
                    val loaded = ReflectionCache.loadClass(
                        marker,
                        6 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 164,
                    ) as Class<*>
                    val base: Byte = 0
                    val offset = (base + 5).toByte()
                    // methodName is called with length 0, so the name is a single char equal to
                    // 112 minus the second argument, and nameBytes is never read.
                    method = loaded.getMethod(
                        methodName(base.toShort(), offset.toInt(), (offset - 5).toByte().toInt()),
                        Any::class.java,
                    )
                    ReflectionCache.methodCache.put(-2000909203, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key is read at index % 4, so key chars repeat every four positions. A key char
            // with code 2 gives 2 * 32718 = 65436.
            val keyProduct = keyCopy[state.index % 4].code * 32718
            val tableChar = tableCopy[firstIndex]
            // This helper returns nothing that is used here, so it acts only through the state
            // object.
            try {
                var method = ReflectionCache.methodCache.get(-1281152506)
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        View.MeasureSpec.getMode(0) + 5,
                        95 - TextUtils.getOffsetBefore("", 0),
                    ) as Class<*>
                    val base: Byte = 0
                    val offset = (base + 1).toByte()
                    method = loaded.getMethod(
                        methodName(base.toShort(), offset.toInt(), (offset - 1).toByte().toInt()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ReflectionCache.methodCache.put(-1281152506, method)
                }
                (method as Method).invoke(null, state, keyProduct, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedProduct = keyCopy[secondIndex].code * 32718
            val mixedChar = tableCopy[firstIndex]
            val replacement = try {
                var method = ReflectionCache.methodCache.get(1078885335)
                if (method == null) {
                    val marker = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val loaded = ReflectionCache.loadClass(
                        marker,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 5,
                        (KeyEvent.getMaxKeyCode() shr 16) + 95,
                    ) as Class<*>
                    val base: Byte = 0
                    val offset = base
                    method = loaded.getMethod(
                        methodName(base.toShort(), offset.toInt(), offset.toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ReflectionCache.methodCache.put(1078885335, method)
                }
                (method as Method).invoke(null, mixedProduct, mixedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back into the table and key makes each later position depend on what earlier
            // positions produced.
            tableCopy[secondIndex] = replacement
            keyCopy[secondIndex] = state.value
            val position = state.index
            val dataChar = data[state.index]
            // The key char and the data char are XORed with three seeds, each first XORed with the
            // same 64-bit constant. The int term is truncated to 32 bits and the char term to 16
            // bits before widening, and the final toChar keeps only the low 16 bits.
            output[position] = (keyCopy[secondIndex].code.toLong()
                xor dataChar.code.toLong()
                xor (seedLong xor 0x7670770b91494a9aL)
                xor (seedInt.toLong() xor 0x7670770b91494a9aL).toInt().toLong()
                xor (seedChar.code.toLong() xor 0x7670770b91494a9aL).toInt().toChar().code.toLong()).toInt().toChar()
            // The index advances only after the output char is written, so the next round reads
            // the next data char.
            state.index++
        }
        return String(output)
    }

    // Builds a reflective method name from the name byte table.
    private fun methodName(length: Short, first: Int, offset: Int): String {
        // The result holds 1 - 2*length bytes, and its first value is 112 - first. Each later byte
        // adds nameBytes at a position that starts at 4 - 2*offset and moves up by one.
        var value = 112 - first
        var position = 3 - offset * 2
        val bytes = nameBytes
        val doubled = length * 2
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = -1
        if (bytes == null) {
            value = last + position
            index = -1
        }
        while (true) {
            index++
            result[index] = value.toByte()
            if (index == last) {
                // Masking with 0xFF maps each signed byte to a char from 0 to 255.
                return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
            }
            position++
            value += bytes[position]
        }
    }

    /**
     * The three seeds feed only the output XOR in decode, and nameBytes is read only by
     * methodName.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private const val seedLong = 8534452185432935066L
        private const val seedInt = -1857467750
        private const val seedChar = '\u9044'
    }
}
