/*
 * Provides one app-wide clock backed by AerialTime calibration, plus a DateSyncInterceptor limited
 * to the whitelisted hosts. execute() reads a stored server list from DataHelper under a key built
 * by decodeString, starts AerialTime calibration with that list, logs through the analytics
 * tracker, and registers the whitelist on the lazily built interceptor. timestamp reads
 * AerialTime's disk time and logs when it drifts from the device clock by more than two minutes.
 * The companion builds string constants from a char table through static helper methods found by
 * reflection and cached by integer key in ReflectionCache. seenServers is shared by the lazy
 * initializer and execute, so each host reaches addHostFilter at most once.
 */
package app.driver

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.garterio.lib_common.utils.DataHelper
import com.google.firebase.perf.FirebasePerformance
import java.lang.reflect.Method
import java.util.concurrent.Executor
import kotlin.math.abs
import okhttp3.Interceptor
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import app.driver.InterceptorProvider as NtpClientProvider
import app.driver.Ticker as TimeSource
import app.driver.CharCursor as DecoderCursor

/**
 * Bound as initializer, interceptor provider and time source at once, so all three roles share one
 * interceptor and one seenServers list.
 */
@Singleton
class NtpTimeService @Inject constructor(
    private val context: Context,
    @Named("ntpWhiteList") private val ntpWhiteList: List<String>,
    private val logger: AnalyticsTracker
) : NtpInitializer, NtpClientProvider, TimeSource {

    // Created on first use; the whitelisted hosts are registered right away
    private val ntpClient: DateSyncInterceptor by lazy {
        DateSyncInterceptor().also { registerServers(it) }
    }
    /**
     * Hosts already handed to addHostFilter, checked by registerServer so repeated passes over the
     * whitelist add nothing twice.
     */
    private val seenServers = mutableListOf<String>()

    override fun execute() {
        // The trace is stopped on both exits, the early return for a missing list and the normal
        // end.
        val ntpTrace = FirebasePerformance.startTrace("NTPServiceInit")
        val encNtpUrl = decodeString(intArrayOf(), byteArrayOf(), false).intern()
        val ntpList = DataHelper.getStringListSF(context, encNtpUrl)
        // A null or empty stored list skips calibration and skips registration here, though the
        // interceptor still registers the whitelist when first built through getInterceptor.
        if (ntpList.isNullOrEmpty()) {
            ntpTrace.stop()
            return
        }

        // Calibration gets the stored servers, a one-second timeout and server switching; the
        // executor passed is null.
        AerialTime.builder()
            .setContext(context)
            .setExecutor(null as Executor?)
            .setListener(object : TimeSyncListener {
                override fun onCalibrationResult(success: Boolean) {
                    if (!success) {
                        // Only failed calibrations are reported; the value joins the server list,
                        // the availability flag and a fresh timestamp read, which may log a drift
                        // property of its own.
                        logger.setUserProperty("NTPService", "ntpServer:${ntpList}${isNtpEnabled()}$timestamp")
                    }
                }
                override fun onCalibrationStart() {}
                override fun onCalibrationDone() {}
            })
            .setSwitchServer(true)
            .setTimeout(1000L)
            .setNtpServers(ntpList)
            .start()

        // A second key is decoded and its list reread only to build the log line below.
        val encNtpUrl2 = decodeString(intArrayOf(), byteArrayOf(), false).intern()
        val storedNtpUrl = DataHelper.getStringListSF(context, encNtpUrl2)
        logger.setUserProperty("NTPService", "NTPService: ntpUrl:$storedNtpUrl${isNtpEnabled()}")
        // Touching ntpClient builds it on first use; if it already exists, seenServers keeps known
        // hosts from being added again.
        registerServers(ntpClient)
        ntpTrace.stop()
    }

    /**
     * The cast succeeds only if DateSyncInterceptor implements OkHttp's Interceptor; otherwise a
     * ClassCastException is thrown.
     */
    override fun getInterceptor(): Interceptor = ntpClient as Interceptor

    override val timestamp: Long get() {
        val aerialTime = AerialTime.currentDiskTime()
        val localTime = System.currentTimeMillis()
        // Both branches return AerialTime's value; the comparison only decides logging. Example:
        // disk time 1,000,000 and local 1,150,000 differ by 150,000 ms, above 120,000, so the pair
        // is logged.
        return if (abs(localTime - aerialTime) > 120000) {
            logger.setUserProperty("NTPService", "Aerial.now(): $aerialTime; localTime:${System.currentTimeMillis()}")
            aerialTime
        } else {
            aerialTime
        }
    }

    fun isNtpEnabled(): Boolean {
        return AerialTime.isTimeAvailable()
    }

    private fun registerServers(client: DateSyncInterceptor) {
        ntpWhiteList.forEach { server -> client.registerServer(server) }
    }

    /**
     * Runs on whichever client is passed, but checks the service-wide seenServers list, so a host
     * seen once is skipped for every client.
     */
    private fun DateSyncInterceptor.registerServer(server: String) {
        if (!seenServers.contains(server)) {
            seenServers.add(server)
            addHostFilter(server)
        }
    }

    companion object {
        private val methodNameTable = byteArrayOf()
        private var cipherTable: CharArray? = null

        init {
            initCipherTable()
        }

        private fun initCipherTable() {
            cipherTable = charArrayOf()
        }

        // Decodes a protected string constant from the cipher table
        private fun decodeString(params: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val cursor = DecoderCursor()
            // params is read as offset, length, shift and rotation in that order; the result
            // covers table[offset until offset + length].
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = cipherTable
            // Each call rebuilds the whole table char by char through a one-argument reflective
            // helper, working on a copy and leaving cipherTable unchanged.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    val decoded = try {
                        // Methods are cached under fixed integer keys, so class loading and
                        // getMethod run only on the first call for each key.
                        var method = ReflectionCache.methodCache.get(476464695)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                (39965 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                6 - zoomControlsTimeout.compareTo(0L),
                                125 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, 5), Integer.TYPE)
                            ReflectionCache.methodCache.put(476464695, method)
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, which unwraps an InvocationTargetException so the
                        // helper's own exception surfaces.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = decoded
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // Where mask[i] is 1 one two-argument helper is used, otherwise another; both receive
            // the current char and the previous output char, so each output feeds into the next.
            if (mask != null) {
                val masked = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    if (mask[cursor.position].toInt() == 1) {
                        val index = cursor.position
                        val current = chars[cursor.position]
                        val decoded = try {
                            var method = ReflectionCache.methodCache.get(178618949)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val type = ReflectionCache.loadClass(
                                    (37443 - Color.red(0)).toChar(),
                                    5 - TextUtils.getOffsetAfter("", 0),
                                    elapsedRealtime.compareTo(0L) + 109
                                ) as Class<*>
                                method = type.getMethod(decodeMethodName(0, 0, 6), Integer.TYPE, Integer.TYPE)
                                ReflectionCache.methodCache.put(178618949, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = decoded
                    } else {
                        val index = cursor.position
                        val current = chars[cursor.position]
                        val decoded = try {
                            var method = ReflectionCache.methodCache.get(-133339430)
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val type = ReflectionCache.loadClass(
                                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 7862).toChar(),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 5,
                                    currentThreadTimeMillis.compareTo(-1L) + 164
                                ) as Class<*>
                                method = type.getMethod(decodeMethodName(0, 0, 0), Integer.TYPE, Integer.TYPE)
                                ReflectionCache.methodCache.put(-133339430, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = decoded
                    }
                    // Nothing else in this loop changes cursor.position, so progress depends on
                    // this reflective call, which receives the cursor as both arguments.
                    previous = masked[cursor.position]
                    try {
                        var method = ReflectionCache.methodCache.get(-1808832943)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                4 - TextUtils.lastIndexOf("", '0', 0, 0),
                                130 - (ViewConfiguration.getTouchSlop() shr 8)
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1808832943, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // Rotates left by rotation: with length 5 and rotation 2, split is 3, the first two
            // chars move to positions 3 and 4 and the other three move to 0 to 2, so abcde becomes
            // cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses after the rotation, so the order of these two steps changes the result.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }
            // Subtracts params[2], the same value as shift, from every char code in place.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - params[2]
                    cursor.position++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively called decoder method
        private fun decodeMethodName(seed: Int, length: Short, base: Short): String {
            // Starts at 104 - base and adds successive methodNameTable bytes from index seed * 2 +
            // 4, producing length * 3 + 1 bytes; with length 0 the result is a single char with
            // code 104 - base.
            var value = 104 - base
            val table = methodNameTable
            val last = length * 3
            var tableIndex = seed * 2 + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes the char of its unsigned value
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += table[tableIndex]
                tableIndex++
            }
        }
    }
}
