package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Agreeing to updated policies: what is sent for each agreement and how the server's answer is read. */
class AgreePolicyUpdateUseCaseTest {

    private val sent = mutableListOf<String>()

    private fun useCase(answer: () -> DapiResponse.EmptyData): AgreePolicyUpdateUseCase {
        val api = Proxy.newProxyInstance(DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)) { _, method, args ->
            if (method.name != "agreePolicy") error("not used: ${method.name}")
            sent += args[0] as String
            answer()
        } as DriverBackendApi
        return AgreePolicyUpdateUseCase(AgreePolicyUpdateRepositoryImpl(api, JsonHelper()))
    }

    private val request = AgreePolicyUpdateRequestArgs(
        listOf(
            AgreePolicyUpdateRequestArgs.PolicyType.PrivacyType(code = 3),
            AgreePolicyUpdateRequestArgs.PolicyType.TermsType(code = 5),
        ),
        timestamp = 1_700_000_000L,
    )

    @Test
    fun eachAgreementGoesAsItsVersionAndType() = runBlocking {
        assertEquals(true, useCase { DapiResponse.EmptyData() }.check(request).getOrNull())
        assertEquals(
            listOf(
                """{"policy_agreements":[{"version":3,"type":"privacy"},{"version":5,"type":"terms"}],"timestamp":1700000000}"""
            ),
            sent,
        )
    }

    @Test
    fun aRefusalIsFalseAndAFailureIsAFailedResult() = runBlocking {
        assertEquals(false, useCase { DapiResponse.EmptyData(ret = 1, msg = "no") }.check(request).getOrNull())
        assertEquals("offline", useCase { throw IllegalStateException("offline") }.check(request).exceptionOrNull()?.message)
    }
}
