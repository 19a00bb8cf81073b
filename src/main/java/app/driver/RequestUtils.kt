package app.driver

import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer

/**
 * Utility methods for working with HTTP requests.
 */
object RequestUtils {

    /**
     * Creates a copy of the request.
     */
    fun cloneRequest(request: Request): Request {
        // Builds a new Request from the same fields; the body object is shared, not duplicated.
        return request.newBuilder().build()
    }

    /**
     * Converts the request body to a string.
     */
    fun readBodyAsString(body: RequestBody): String {
        val buffer = Buffer()
        // Serialises the whole body into memory, so large bodies are held in full.
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    /**
     * Removes control and non-ASCII characters from the string, keeping tabs.
     */
    fun stripNonAscii(input: String): String {
        return input.asSequence()
            .filter { char ->
                val code = char.code
                // Keeps tab and printable ASCII 0x20 to 0x7E; newline, carriage return and every
                // non-ASCII character are removed.
                code == '\t'.code || code in ' '.code..'~'.code
            }
            .joinToString("")
    }
}
