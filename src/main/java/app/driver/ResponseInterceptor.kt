/*
 * Checks each HTTP response for transport errors and for an application error code inside a JSON
 * object body. intercept sends the request and raises HttpException on a non-2xx status. It then
 * passes the response to parseApiResponse, which reads the whole body into memory and scans the
 * top-level "ret" and "msg" fields. For a non-zero code it raises ApiException, first notifying
 * one of two injected callbacks when the code matches. Reading uses up the original body, so
 * rebuildResponse wraps the same bytes in a new body with a Content-Type from decodeString;
 * decodeString and unscrambleName share companion state that the companion init fills once, and
 * they cache their reflectively found helper methods in ReflectionCache.methodCache.
 */
package app.driver

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.logging.Level
import java.util.logging.Logger
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * The two constructor callbacks are only invoked from parseApiResponse, each just before an
 * ApiException for a matching code is thrown.
 */
class ResponseInterceptor @Inject constructor(
    private val apiErrorHandler: ApiErrorCallback,
    private val sessionHandler: Listener
) : Interceptor {

    /**
     * Used only to warn when the body could not be parsed as JSON; that failure is not passed on
     * to the caller.
     */
    private val logger = Logger.getLogger("ResponseInterceptor")

    /**
     * Failures end in one of three ways. UnknownHost, SocketTimeout, Connect and
     * ConnectionShutdown exceptions become NetworkException with the cause kept, and any other
     * IOException is rethrown unchanged. Any non-IOException Exception from the try body is
     * wrapped in an IOException. An exception thrown inside a catch block is not caught by the
     * sibling clause below it, so a NetworkException is never wrapped again.
     */
    @Throws(HttpException::class, NetworkException::class)
    override fun intercept(chain: Interceptor.Chain): Response = try {

        val response: Response = chain.proceed(chain.request())
        // isSuccessful covers codes 200 to 299 only, so a 304 or a 404 is raised here before any
        // body is read.
        if (!response.isSuccessful) {
            throw HttpException(response.message, response.code)
        }

        parseApiResponse(response)

    } catch (io: IOException) {
        when (io) {
            is UnknownHostException, is SocketTimeoutException, is ConnectException, is ConnectionShutdownException -> {
                // A null message becomes an empty string so the exception always carries text.
                throw NetworkException(io.message ?: "", io)
            }
            else -> throw io
        }
    } catch (ex: Exception) {
        // For example, an IllegalStateException with message "bad" thrown in the try body leaves
        // as an IOException with message "[IllegalStateException]:bad", with the original kept as
        // its cause.
        throw IOException("[${ex.javaClass.simpleName}]:${ex.message}", ex)
    }

    /**
     * Reads the error code and "msg" from a JSON object body; a non-zero error code is raised as [ApiException].
     * The body bytes are then put back into a rebuilt response.
     */
    @Throws(ApiException::class)
    private fun parseApiResponse(response: Response): Response {
        // use closes the original body after bytes() has read it in full, so it cannot be read
        // again and the bytes must be handed back through rebuildResponse. A response without a
        // body leaves responseBody null, which skips parsing and yields a response with no body.
        val responseBody = response.body?.use { headerBody ->
            headerBody.bytes()
        }
        val byteArrayInputStream = responseBody?.inputStream()
        val jsonReader =
            byteArrayInputStream?.let { JsonReader(InputStreamReader(byteArrayInputStream)) }

        try {
            jsonReader?.use {
                // A top-level array, string or number is skipped and the response passes through;
                // only an object is checked for an error code.
                if (it.peek() != JsonToken.BEGIN_OBJECT) {
                    it.skipValue()
                } else {
                    it.beginObject()
                    // Int.MIN_VALUE marks that no usable "ret" was seen. It is not 0, so an object
                    // with no numeric "ret" still counts as an error: {"msg":"x"} is raised as
                    // ApiException with code Int.MIN_VALUE.
                    var errorCode = Int.MIN_VALUE
                    var errorDetail = ""

                    while (it.hasNext()) {
                        // Keys are matched exactly. For a repeated key the last readable value
                        // wins, except that a later "ret" string that is not an integer leaves the
                        // earlier code in place.
                        when (it.nextName()) {
                            "ret" -> when {
                                it.peek() == JsonToken.NUMBER -> {
                                    errorCode = it.nextInt()
                                }

                                // A quoted code is accepted: "ret":"0" gives 0, while "ret":"abc"
                                // leaves errorCode unchanged.
                                it.peek() == JsonToken.STRING -> {
                                    it.nextString().toIntOrNull()?.apply {
                                        errorCode = this
                                    }
                                }

                                else -> {
                                    it.skipValue()
                                }
                            }

                            "msg" -> {
                                // A non-string msg, such as null or an object, is still consumed
                                // so the reader stays in step, and it resets errorDetail to empty.
                                if (it.peek() == JsonToken.STRING) {
                                    errorDetail = it.nextString()
                                } else {
                                    it.skipValue()
                                    errorDetail = ""
                                }
                            }

                            else -> {
                                it.skipValue()
                            }
                        }
                    }
                    // Only the first top-level object is read; anything after it in the body is
                    // ignored.
                    it.endObject()

                    // Only 0 means success. responseBody is non-null here because the reader
                    // exists only when the bytes do, and rawBodyStr decodes those bytes as UTF-8
                    // for the exception.
                    if (errorCode != 0) {
                        val rawBodyStr = String(responseBody!!, Charsets.UTF_8)
                        val apiException =
                            ApiException(response.code, errorCode, errorDetail, rawBodyStr)

                        // Both checks run before the throw, so a callback runs and the exception
                        // still propagates. The two code sets do not overlap, so at most one
                        // callback fires per response. If a callback throws, the Throwable clause
                        // below logs it and the response is returned instead.
                        if (errorCode == 70001) {
                            apiErrorHandler.onApiError(apiException)
                        }
                        if (errorCode == 10001 || errorCode == 10003) {
                            sessionHandler.onEvent()
                        }
                        throw apiException
                    }
                }
            }
        } catch (apiException: ApiException) {
            throw apiException
        } catch (throwable: Throwable) {
            // Any parse failure, such as malformed or truncated JSON, is only logged, and the body
            // bytes are still returned unchanged.
            logger.log(Level.WARNING, "response body JSON parsing fail. Throwable = $throwable")
        }

        return rebuildResponse(response, responseBody)
    }

    /**
     * Called after the original body has been consumed. It starts from the original status and
     * headers through newBuilder, then replaces the Content-Type header and the body.
     */
    private fun rebuildResponse(response: Response, bodyBytes: ByteArray?): Response {
        val builder = response.newBuilder()
        val headerValue = arrayOfNulls<Any>(1)
        // decodeString fills headerValue[0] on every path that returns normally, so the String
        // cast only ever sees its output.
        decodeString(127 - TextUtils.indexOf("", "", 0, 0), null, byteArrayOf(), null, headerValue)
        val headersBuilder = builder.header("Content-Type", (headerValue[0] as String).intern())
            .removeHeader("Content-Encoding")

        var newResponseBody: ResponseBody? = null
        if (bodyBytes != null) {
            val mediaTypeValue = arrayOfNulls<Any>(1)
            // A second decodeString call supplies the media type for the new body, and toMediaType
            // throws if that string is not a valid media type.
            decodeString(KeyEvent.getDeadChar(0, 0) + 127, null, byteArrayOf(), null, mediaTypeValue)
            newResponseBody = bodyBytes.toResponseBody((mediaTypeValue[0] as String).intern().toMediaType())
        }

        // The body is null here only when the original response had none.
        return headersBuilder.body(newResponseBody).build()
    }

    /**
     * Holds the shared state for decodeString: byteTable feeds unscrambleName, byteTable2 is the
     * lookup table, keyValue becomes the amount subtracted from each char, and the two flags
     * choose which input array is read.
     */
    companion object {
        private val byteTable: ByteArray = byteArrayOf()

        private var byteTable2: CharArray? = null

        private var keyValue: Int = 0

        private var useFlagA: Boolean = false

        private var useFlagB: Boolean = false

        /**
         * Runs once, when the companion is first initialised, before any decodeString call can
         * read the flags or keyValue.
         */
        init {
            initByteArray()
        }

        /**
         * Decodes an encoded string from [ints], [bytes] or [chars] (depending on the flags) and stores it in result[0].
         */
        private fun decodeString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, result: Array<Any?>) {
            // Each char of byteTable2 is first mapped through a reflectively found static
            // int-to-char method into a fresh copy, leaving byteTable2 unchanged. keyValue is then
            // mapped through a second static method to give intItem. Each Method is cached in
            // ReflectionCache.methodCache under a fixed key, so loadClass and getMethod run only
            // on the first call.
            val state2 = DecodeState2()
            var charData: CharArray? = byteTable2

            if (charData != null) {
                val charData3 = CharArray(charData.size)

                for ((index, charItem) in charData.withIndex()) {
                    val charValue = try {
                        val invokeStatic = ReflectionCache.methodCache[303706686] ?: run {
                            val loadClass = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0).toChar(),
                                5 - (ViewConfiguration.getScrollBarSize() shr 8),
                                90 - ((Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            loadClass.getMethod(unscrambleName(0.toShort(), 1.toByte(), 0), Int::class.javaPrimitiveType)
                                .also { ReflectionCache.methodCache[303706686] = it }
                        }
                        (invokeStatic as Method).invoke(null, charItem.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps an invoked method's exception in
                        // InvocationTargetException. Rethrowing the cause passes on the method's
                        // own exception, and any other failure is rethrown as it is.
                        throw e.cause ?: e
                    }
                    charData3[index] = charValue
                }

                charData = charData3
            }

            val byteData: Int = keyValue
            val intItem: Int = try {
                val invokeStatic2 = ReflectionCache.methodCache[-297445903] ?: run {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val loadClass = ReflectionCache.loadClass(
                        (8380 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        6 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15
                    ) as Class<*>
                    loadClass.getMethod("", Int::class.javaPrimitiveType)
                        .also { ReflectionCache.methodCache[-297445903] = it }
                }
                (invokeStatic2 as Method).invoke(null, byteData) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // useFlagA is checked first, so when both flags are set the bytes argument is used and
            // chars and ints are ignored; bytes must then be non-null. Output index i takes input
            // index size-1-i, so the input is read back to front, and each element picks the table
            // char at element+offset, then subtracts intItem.
            if (useFlagA) {
                state2.low = bytes!!.size
                val charData4 = CharArray(state2.low)
                state2.high = 0
                while (state2.high < state2.low) {
                    charData4[state2.high] =
                        (charData!![bytes[state2.low - 1 - state2.high] + offset].code - intItem).toChar()
                    try {
                        val method = ReflectionCache.methodCache[-637941636] ?: run {
                            val loadClass = ReflectionCache.loadClass(
                                (Process.myPid() shr 22).toChar(),
                                Color.green(0) + 5,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 180
                            ) as Class<*>
                            loadClass.getMethod(
                                unscrambleName(0.toShort(), 0.toByte(), 0),
                                Any::class.java,
                                Any::class.java
                            ).also { ReflectionCache.methodCache[-637941636] = it }
                        }
                        // the invoked helper advances state2.high
                        (method as Method).invoke(null, state2, state2)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(charData4)
                return
            }

            // The same reversed walk runs over chars, except that the table index is the char code
            // minus offset rather than plus.
            if (useFlagB) {
                state2.low = chars!!.size
                val byteData2 = CharArray(state2.low)
                state2.high = 0
                while (state2.high < state2.low) {
                    byteData2[state2.high] =
                        (charData!![chars[state2.low - 1 - state2.high].code - offset].code - intItem).toChar()
                    try {
                        val method = ReflectionCache.methodCache[-637941636] ?: run {
                            val loadClass = ReflectionCache.loadClass(
                                Color.red(0).toChar(),
                                5 - View.getDefaultSize(0, 0),
                                KeyEvent.getModifierMetaStateMask().toByte() + 181
                            ) as Class<*>
                            loadClass.getMethod(
                                unscrambleName(0.toShort(), 0.toByte(), 0),
                                Any::class.java,
                                Any::class.java
                            ).also { ReflectionCache.methodCache[-637941636] = it }
                        }
                        // the invoked helper advances state2.high
                        (method as Method).invoke(null, state2, state2)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(byteData2)
                return
            }

            // Reached only when neither flag is set. Here the loop advances high itself instead of
            // calling the reflective helper.
            state2.low = ints!!.size
            val charData5 = CharArray(state2.low)
            state2.high = 0
            while (state2.high < state2.low) {
                charData5[state2.high] =
                    (charData!![ints[state2.low - 1 - state2.high] - offset].code - intItem).toChar()
                state2.high++
            }
            result[0] = String(charData5)
        }

        /**
         * Sets both flags, and nothing else writes them, so decodeString always takes the bytes
         * branch.
         */
        private fun initByteArray() {
            byteTable2 = charArrayOf()
            keyValue = 1762102566
            useFlagB = true
            useFlagA = true
        }

        /**
         * Builds a string of 1 - className*3 bytes. The first byte is 71 - methodName*5, each next
         * byte adds the following byteTable entry to the previous one, and byteTable is read from
         * index 4 - offset*3 onward.
         */
        private fun unscrambleName(className: Short, methodName: Byte, offset: Int): String {
            val data = byteTable
            var index = 3 - offset * 3
            val count = className * 3
            var value = 71 - methodName * 5
            val output = ByteArray(1 - count)
            val last = 0 - count
            var position = 0
            while (true) {
                index++
                output[position] = value.toByte()
                if (position == last) {
                    // each byte becomes a char with a zero high byte
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                position++
                value += data[index]
            }
        }
    }
}
