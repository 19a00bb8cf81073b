/*
 * Adds signing headers to each request: SessionManager computes them from the full URL, current
 * headers and query parameters, and each is set on a copy before proceeding.
 */
package app.driver

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class HeaderSigningInterceptor @Inject constructor(
    private val headerSigner: SessionManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url

        val newRequestBuilder = originalRequest.newBuilder()

        // Only the first value of a repeated query name is passed, and a repeated header name
        // keeps its last value in the map.
        val signedHeaders = headerSigner.buildSignedHeaders(
            url = originalUrl.toString(),
            headers = originalRequest.headers.toMap(),
            body = originalUrl.queryParameterNames.map { name ->
                name to originalUrl.queryParameterValues(name).firstOrNull().orEmpty()
            }.toMap()
        )

        for ((key, value) in signedHeaders) {
            newRequestBuilder.header(key, value)
        }

        return chain.proceed(newRequestBuilder.build())
    }
}
