package app.driver

import com.garterio.global.driver.remote.annotation.ApiDomain
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Invocation

/** Which host a Retrofit call is sent to, by the ApiDomain its method carries. */
class DomainRouteInterceptorTest {

    private interface Routes {
        @ApiDomain(ApiDomain.Domain.DMETA)
        fun meta()

        @ApiDomain(ApiDomain.Domain.CUSTOM)
        fun custom()

        fun plain()
    }

    private fun profile(language: String?) = Proxy.newProxyInstance(
        ProfileInfo::class.java.classLoader, arrayOf(ProfileInfo::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getLanguage" -> language
            "getSessionToken" -> "https://api.example:8443"
            else -> null
        }
    } as ProfileInfo

    private fun sentUrl(methodName: String, language: String? = "http://meta.example"): String {
        val request = Request.Builder()
            .url("https://default.example/orders/list?_m=x")
            .tag(Invocation::class.java, Invocation.of(Routes::class.java.getMethod(methodName), emptyList<Any>()))
            .build()
        var sent: Request? = null
        val chain = Proxy.newProxyInstance(
            Interceptor.Chain::class.java.classLoader, arrayOf(Interceptor.Chain::class.java)
        ) { _, method, args ->
            when (method.name) {
                "request" -> request
                "proceed" -> {
                    sent = args[0] as Request
                    Response.Builder().request(sent!!).protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
                }
                else -> null
            }
        } as Interceptor.Chain
        DomainRouteInterceptor(profile(language)).intercept(chain)
        return sent!!.url.toString()
    }

    @Test
    fun eachDomainGoesToItsConfiguredHostKeepingPathAndQuery() {
        assertEquals("http://meta.example/orders/list?_m=x", sentUrl("meta"))
        assertEquals("https://api.example:8443/orders/list?_m=x", sentUrl("plain"))
        assertEquals("https://default.example/orders/list?_m=x", sentUrl("custom"))
    }

    @Test
    fun aHostWithABasePathGoesInFrontOfTheRequestsPath() {
        assertEquals("http://meta.example/api/v2/orders/list?_m=x", sentUrl("meta", language = "http://meta.example/api/v2/"))
    }

    @Test
    fun aMissingDomainSettingLeavesTheRequestAsWritten() {
        assertEquals("https://default.example/orders/list?_m=x", sentUrl("meta", language = null))
    }
}
