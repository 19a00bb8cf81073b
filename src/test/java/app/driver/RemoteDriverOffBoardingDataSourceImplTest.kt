package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import com.garterio.global.driver.remote.dapi.offboarding.CheckEligibilityConditionsRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Account deletion sends the bearer token and the reasons as JSON; eligibility without data has no status. */
class RemoteDriverOffBoardingDataSourceImplTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var eligibility = CheckEligibilityConditionsRawResponse()

    private val api = Proxy.newProxyInstance(DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)) { _, method, args ->
        // Suspend calls arrive with their continuation last; answer at once.
        calls += method.name to args.orEmpty().dropLast(1)
        when (method.name) {
            "getOffboardingEligibility" -> eligibility
            else -> DapiResponse.EmptyData()
        }
    } as DriverBackendApi

    private val dispatchers = object : AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined) {}

    @Test
    fun deactivationSendsBearerTokenClientIdAndReasons() = runBlocking {
        RemoteDriverOffBoardingDataSourceImpl(api, dispatchers, JsonHelper())
            .deactivateDriver("tok-1", "cid-9", CtaDetails(listOf("moving", "other"), "too far"))

        assertEquals(
            "requestAccountDeletionV2" to listOf(
                "Bearer tok-1",
                """{"client_id":"cid-9"}""",
                """{"reasons":["moving","other"],"other_reasons":"too far"}""",
            ),
            calls.single(),
        )
    }

    @Test
    fun eligibilityStatusFollowsTheResponseData() = runBlocking {
        val repository = RemoteDriverOffBoardingDataSourceImpl(api, dispatchers, JsonHelper())
        assertNull(repository.checkEligibilityConditions().withdrawStatus)

        eligibility = CheckEligibilityConditionsRawResponse(data = CheckEligibilityConditionsRawResponse.ResponseData("PENDING"))
        assertEquals("PENDING", repository.checkEligibilityConditions().withdrawStatus)
    }
}
