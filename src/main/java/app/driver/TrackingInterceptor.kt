/*
 * Reports each request and its outcome to a tracker that ApiTrackerFactory makes per request from
 * RequestUtils.cloneRequest(request). reportRequest runs before the request goes down the chain
 * and sendRequest after a response returns. Each failure is reported with whatever status, code
 * and body its exception type carries, then rethrown unchanged.
 */
package app.driver

import app.driver.ApiTracker.ApiTrackerFactory
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

@Suppress("ktlint:standard:function-naming")
class TrackingInterceptor @Inject constructor(
    private val trackerFactory: ApiTrackerFactory
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tracker = trackerFactory.create(RequestUtils.cloneRequest(request))
        tracker.reportRequest()
        return try {
            val response = chain.proceed(request)
            tracker.sendRequest()
            response
        } catch (e: ApiException) {
            tracker.reportResponse(e.httpStatusCode, e.errorCode, e.rawBody)
            tracker.onApiRetCode(e.errorCode)
            throw e
        } catch (e: HttpException) {
            tracker.reportResponse(e.code, null, e.message)
            throw e
        } catch (e: Exception) {
            val msg = e.message ?: e.toString()
            tracker.reportResponse(null, null, "[${e.javaClass.name}] $msg")
            throw e
        }
    }
}
