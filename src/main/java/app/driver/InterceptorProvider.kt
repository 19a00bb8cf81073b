/*
 * Abstraction that returns one OkHttp interceptor each time it is asked.
 */
package app.driver

import okhttp3.Interceptor

interface InterceptorProvider {
    fun getInterceptor(): Interceptor
}
