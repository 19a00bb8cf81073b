/*
 * Adds X-Sign- headers to GET and POST requests whose host appears in a profile value, but only
 * while trip priority is 1; all other requests pass through unchanged. Query parameters and a
 * readable POST body form the argument map that the signature provider signs. An ApiException with
 * code 10010 makes the provider reset before the error is rethrown.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import java.net.URLDecoder
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Unified signature calculation module
 */
class SignInterceptor @Inject constructor(
    private val profileInfoProvider: ProfileInfo,
    private val driverTripInfoProvider: DriverTripInfo,
    private val signatureProvider: SignatureProvider,
    private val logger: DriverLogger,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url

        // Signing is only active when the priority is 1
        if (driverTripInfoProvider.priority != 1) {
            return chain.proceed(request)
        }

        val host = url.host

        // No signature needed or unsupported request type
        if (!isSignedHost(host) || (request.method != "GET" && request.method != "POST")) {
            return chain.proceed(request)
        }

        // Collect parameters
        val arguments = hashMapOf<String, String>()

        // Collect GET parameters
        url.queryParameterNames.forEach {
            // A parameter present without a value is signed as an empty string, and for a repeated
            // name only its first value is kept.
            val value: String = url.queryParameter(it) ?: ""
            arguments[it] = value
        }

        // Collect POST parameters
        val body = request.body
        if (request.method == "POST" && body != null) {
            // Stored under post_body, which overwrites a query parameter of that name; an empty or
            // unreadable body adds nothing.
            readPostBody(request, body)?.also { postContent ->
                arguments["post_body"] = postContent
            }
        }

        // Host and path are joined with no scheme, port or query, so host h and path /p give h/p.
        val signParam = signatureProvider.generateSignatureParams(
            request.method,
            request.url.host + request.url.toUrl().path,
            arguments
        )

        // Add headers
        val builder = request.newBuilder()
        // addHeader appends, so each pair becomes its own header, with key k giving X-Sign-k.
        signParam.forEach { entry ->
            builder.addHeader("X-Sign-${entry.key}", entry.value)
        }

        val runCatching = runCatching {
            chain.proceed(builder.build())
        }
        val exception: Throwable? = runCatching.exceptionOrNull()
        if (exception is ApiException) {
            if (exception.errorCode == 10010) {
                signatureProvider.reset()
            }
        }
        val response: Response = runCatching.getOrThrow()
        return response
    }

    /**
     * Read POST parameters
     */
    private fun readPostBody(request: Request, body: RequestBody): String? {
        return runCatching {
            val bufferedSink = Buffer()
            body.writeTo(bufferedSink)
            val postContent = bufferedSink.readUtf8()
            if (postContent.isNotEmpty()) {
                // Decode non-API requests
                val apiAnnotation = RequestAnnotations.getRequestAnnotation(request, ApiMarker::class.java)
                // Bodies without ApiMarker are URL-decoded before signing, while marked ones, such
                // as JSON, are signed as read.
                if (apiAnnotation == null) {
                    URLDecoder.decode(postContent, "UTF-8")
                } else {
                    postContent
                }
            } else {
                null
            }
        }.onFailure { error ->
            logger.warn("UnifiedSign", error, "Cannot sign for POST read body error")
        }.getOrNull()
    }

    /**
     * Check if the host requires signing
     */
    private fun isSignedHost(host: String): Boolean {
        if (host.isEmpty()) return false
        // Check if the host is in the signature list
        val hosts = listOf(
            profileInfoProvider.sessionToken,
            profileInfoProvider.email,
            profileInfoProvider.timezone
        )
        // Matches by substring, so a profile value need only contain the host, and null or empty
        // values never match.
        return hosts.any { baseUrl ->
            !baseUrl.isNullOrEmpty() && baseUrl.contains(host)
        }
    }

    companion object
}
