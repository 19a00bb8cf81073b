package app.driver

import com.garterio.global.driver.domain.policyupdate.PolicyAgreement
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The policy agreement is fetched once and served from the cache until the config interval has passed; a failed fetch is retried. */
class DriverPolicyAgreementRepositoryImplTest {

    private var uptime = 1_000L
    private var fetches = 0
    private var failNext = false

    private fun <T> stub(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })

    private val clock = stub(TimeProvider::class.java) { if (it == "getUptimeMillis") uptime else null }
    private val settings = stub(CommonConfigStore::class.java) { if (it == "getConfigInterval") 500L else null }
    private val logger = stub(DriverLogger::class.java) { null }

    private val response = DriverPolicyAgreementDataResponse(
        isRequiredToAccept = true,
        policyAgreementConfigs = PolicyAgreementConfigsDataResponse(
            policyAgreements = listOf(PolicyAgreementDataResponse("privacy", 3)),
            dialogContent = DialogContentDataResponse(
                TitleDataResponse("title", emptyList()),
                SubTitleDataResponse("subtitle", emptyList()),
                emptyList(),
                DisclaimerDataResponse("disclaimer", emptyList())
            )
        )
    )

    private val remote = object : PolicyAgreementRepository {
        override suspend fun fetchPolicyAgreement(): DriverPolicyAgreementDataResponse {
            fetches++
            if (failNext) {
                failNext = false
                throw IOException("offline")
            }
            return response
        }
    }

    private val repository =
        DriverPolicyAgreementRepositoryImpl(remote, CacheExpiryChecker(settings, clock, logger), clock, logger)

    @Test
    fun cachedUntilTheIntervalPassesThenFetchedAgain() = runBlocking {
        val first = repository.getPolicyAgreement().getOrThrow()
        assertTrue(first.isShow)
        assertEquals(listOf(PolicyAgreement("privacy", 3)), first.configs.policyAgreements)

        uptime += 500
        repository.getPolicyAgreement()
        assertEquals(1, fetches)

        uptime += 1
        repository.getPolicyAgreement()
        assertEquals(2, fetches)
    }

    @Test
    fun failedFetchComesBackAsFailureAndTheNextCallRetries() = runBlocking {
        failNext = true
        assertTrue(repository.getPolicyAgreement().exceptionOrNull() is IOException)
        assertTrue(repository.getPolicyAgreement().isSuccess)
        assertEquals(2, fetches)
    }
}
