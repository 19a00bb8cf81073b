/*
 * Applies a per-method call timeout taken from a Timeout annotation on the Retrofit service
 * method, found through the request's Invocation tag. Requests without the tag, without the
 * annotation, or with a duration of 0 keep the client's default.
 */
package app.driver

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import retrofit2.Invocation

class TimeoutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val invocation = originRequest.tag(Invocation::class.java)
        if (invocation != null) {
            val retrofitMethod = invocation.method()
            val timeoutAnnotation = retrofitMethod?.getAnnotation(Timeout::class.java)
            if (timeoutAnnotation != null && timeoutAnnotation.duration != 0) {
                val call = chain.call()
                // The new value is set on the call's timeout, which is then entered so it is
                // counted for this call.
                call.timeout().timeout(timeoutAnnotation.duration.toLong(), timeoutAnnotation.unit)
                (call as RealCall).timeout().enter()
            }
        }
        return chain.proceed(originRequest.newBuilder().build())
    }
}
