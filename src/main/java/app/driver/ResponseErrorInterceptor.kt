/*
 * Turns failed HTTP responses and common connection errors into NetworkException, or into
 * ODOKOHttpException when the error body carries a code. For a non-2xx response intercept calls
 * parseErrorBody, which reads the JSON body's code and message fields; the message becomes the
 * NetworkException text.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.NetworkException
import com.garterio.global.driver.common.entity.exception.ODOKOHttpException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.logging.Level
import java.util.logging.Logger
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http2.ConnectionShutdownException

class ResponseErrorInterceptor @Inject constructor() : Interceptor {

    private val logger = Logger.getLogger("ResponseInterceptor")

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            if (!response.isSuccessful) {
                val errorMessage = parseErrorBody(response)
                throw NetworkException(errorMessage)
            }
            return response
        } catch (e: Exception) {
            // The NetworkException and any ODOKOHttpException thrown above are not in this list
            // and reach the rethrow unchanged; only these four connection failures are rewrapped,
            // with a null message becoming empty.
            if (
                e is UnknownHostException ||
                e is SocketTimeoutException ||
                e is ConnectException ||
                e is ConnectionShutdownException
            ) {
                throw NetworkException(e.message.orEmpty())
            }
            throw e
        }
    }

    private fun parseErrorBody(response: Response): String {
        // use closes the body after reading it fully; a null body yields an empty message.
        val msg = response.body?.use { it.bytes() }?.let {
            val inputStream: InputStream = ByteArrayInputStream(it)
            var message = ""
            try {
                val reader = JsonReader(InputStreamReader(inputStream))
                var code = ""
                reader.use {
                    // A top-level value that isn't an object is skipped, leaving code and message
                    // empty.
                    if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                        reader.beginObject()
                        while (it.hasNext()) {
                            val name = it.nextName()
                            // Non-string values reset the field to empty; if a key repeats, the
                            // last one wins.
                            when (name) {
                                "code" -> if (it.peek() == JsonToken.STRING) {
                                    code = it.nextString()
                                } else {
                                    it.skipValue()
                                    code = ""
                                }

                                "message" -> if (it.peek() == JsonToken.STRING) {
                                    message = it.nextString()
                                } else {
                                    it.skipValue()
                                    message = ""
                                }

                                else -> {
                                    it.skipValue()
                                }
                            }
                        }
                        it.endObject()
                    } else {
                        it.skipValue()
                    }
                    // E.g. {"code":"E1","message":"Bad"} throws ODOKOHttpException("Bad", "E1"),
                    // while {"message":"Bad"} returns "Bad" for a NetworkException.
                    if (code.isNotBlank()) {
                        throw ODOKOHttpException(message, code)
                    }
                }
            } catch (t: ODOKOHttpException) {
                // Rethrown here so the catch-all below doesn't swallow it as a parse failure.
                throw t
            } catch (t: Throwable) {
                // Malformed JSON is only logged; whatever message was read before the failure, or
                // empty, is returned.
                logger.log(
                    Level.WARNING,
                    "response body JSON parsing fail. Throwable = $t"
                )
            }
            message
        } ?: kotlin.run {
            ""
        }

        return msg
    }

    companion object
}
