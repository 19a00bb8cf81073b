/*
 * Lazily builds one shared HttpClient with a 15-second timeout, using double-checked locking on a
 * volatile field. Calls go through it after the request signer's common headers are added. A
 * failed build logs the error and leaves the field null, so the next getClient tries again.
 * execute refuses to run without a client.
 */
package app.driver

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object GNetClientHolder {
    @Volatile private var client: HttpClient? = null

    private fun buildClient(): HttpClient? {
        return try {
            HttpClient.ClientOptions()
                .timeout(15, TimeUnit.SECONDS)
                .build()
        } catch (e: Exception) {
            Log.e("ArgusGNetClient", "Build GNet client failed", e)
            null
        }
    }

    fun getClient(): HttpClient? {
        // This fast path skips the lock, and volatile makes a client built on another thread
        // visible here.
        client?.let { return it }
        synchronized(this) {
            client?.let { return it }
            client = buildClient()
            return client
        }
    }

    fun execute(request: RawRequest): RawCall {
        val c = getClient()
        // require throws IllegalArgumentException when no client could be built.
        require(c != null) { "Build GNet client failed" }
        return c.newCall(withCommonHeaders(request))
    }

    fun withCommonHeaders(request: RawRequest): RawRequest {
        val builder = request.newBuilder()
        val commonHeaders: Map<String, String>? =
            FoundationSdk.getRequestSigner().commonHeaders
        commonHeaders?.let { headers ->
            for ((key, value) in headers) {
                // Pairs with an empty key or value are skipped, and header replaces any earlier
                // value with the same name.
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    builder.header(key, value)
                }
            }
        }
        return builder.build()
    }

    /** The OkHttp client under the GNet client, for OkHttp requests. */
    fun okHttpClient(): OkHttpClient? = getClient()?.okHttpClient()

    /**
     * Adds headers through the signer's addHeaders extension rather than the commonHeaders loop.
     */
    fun withCommonHeaders(request: Request): Request =
        with(FoundationSdk.getRequestSigner()) { request.addHeaders() }
}
