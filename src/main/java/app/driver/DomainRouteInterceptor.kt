/*
 * Rewrites each outgoing request's scheme, host, port and leading path to a base URL picked by its
 * ApiDomain annotation, then proceeds. intercept chooses a ProfileInfo property per domain, and
 * rewriteUrl merges that base into the request URL while keeping the query.
 */
package app.driver

import com.garterio.global.driver.remote.annotation.ApiDomain
import com.garterio.global.driver.remote.annotation.ApiDomain.Domain
import app.driver.RequestAnnotations.getRequestAnnotation
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DomainRouteInterceptor @Inject constructor(
    private val domainUrls: ProfileInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val api = getRequestAnnotation(request, ApiDomain::class.java)
        // CUSTOM keeps the request as is; a missing annotation or unlisted domain uses
        // sessionToken. A value that doesn't parse as an HttpUrl gives null, which leaves the
        // request unchanged.
        val newRequest = when(api?.domain) {
            Domain.CUSTOM -> request
            Domain.DMETA -> request.rewriteUrl(domainUrls.language?.toHttpUrlOrNull())
            Domain.ORDER_DISTANCE -> request.rewriteUrl(domainUrls.countryCode.toHttpUrlOrNull())
            Domain.IMAGE_UPLOAD -> request.rewriteUrl(domainUrls.phone?.toHttpUrlOrNull())
            Domain.REQUEST_ORDER_LIST -> request.rewriteUrl(domainUrls.email?.toHttpUrlOrNull())
            Domain.LUNA_FILE_UPLOAD -> request.rewriteUrl(domainUrls.avatarUrl?.toHttpUrlOrNull())
            Domain.ODOKO -> request.rewriteUrl(domainUrls.timezone.toHttpUrlOrNull())
            else -> request.rewriteUrl(domainUrls.sessionToken.toHttpUrlOrNull())
        }

        return chain.proceed(newRequest)
    }

    // Takes scheme, host and port from the base URL and puts its path segments in front of the request's own.
    private fun Request.rewriteUrl(baseUrl: HttpUrl?): Request {
        if (baseUrl == null) return this

        val builder = url.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)

        // Ends as the index of the last non-empty base segment, so request segments follow it.
        // E.g. base /api/v1/ and request /users/list: api and v1 overwrite indexes 0 and 1, then
        // users and list are appended at 2 and 3, giving /api/v1/users/list.
        var segmentIndex = -1
        val existingCount = url.pathSegments.size
        baseUrl.pathSegments.forEachIndexed { index, s ->
            if (s.isNotEmpty()) {
                segmentIndex = index
                if (index < existingCount) builder.setPathSegment(index, s) else builder.addPathSegment(s)
            }
        }
        // Reads the original url, not the builder, so request segments already overwritten by base
        // segments are still copied.
        url.pathSegments.forEach { s ->
            if (s.isNotEmpty()) {
                // Overwrites the request's original segments in order; segments past the request's
                // own path are appended.
                if (++segmentIndex < existingCount) builder.setPathSegment(segmentIndex, s) else builder.addPathSegment(s)
            }
        }

        return newBuilder().url(builder.build())
            .build()
    }
}
