package app.driver

import com.garterio.global.driver.domain.policyupdate.PolicyAgreement
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The launch's policy-update check: with the policy toggle on, the agreement the cache serves
 * decides whether the update screen opens; with it off nothing is read; a failed fetch is an Error
 * output, and a clear request makes the next check fetch again.
 */
class DriverPolicyAgreementUseCaseTest {

    private var toggle = true
    private var fetches = 0
    private var failNext = false

    private fun <T> stub(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })

    private val clock = stub(TimeProvider::class.java) { if (it == "getUptimeMillis") 1_000L else null }
    private val settings = stub(CommonConfigStore::class.java) {
        when (it) {
            "isPolicyUpdateEnabled" -> toggle
            "getConfigInterval" -> 60_000L
            else -> null
        }
    }
    private val logger = stub(DriverLogger::class.java) { null }

    private val remote = object : PolicyAgreementRepository {
        override suspend fun fetchPolicyAgreement(): DriverPolicyAgreementDataResponse {
            fetches++
            if (failNext) {
                failNext = false
                throw IOException("offline")
            }
            return DriverPolicyAgreementDataResponse(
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
        }
    }

    private val useCase = DriverPolicyAgreementUseCase(
        DriverPolicyAgreementRepositoryImpl(remote, CacheExpiryChecker(settings, clock, logger), clock, logger),
        settings,
        logger,
    )

    private fun check(clear: Boolean = false) =
        runBlocking { useCase.execute(DriverPolicyAgreementUseCase.Input(isClearCache = clear)).getOrThrow() }

    @Test
    fun requiredAgreementOpensTheUpdateScreenOnlyWhileTheToggleIsOn() {
        val output = check()
        assertTrue(output is DriverPolicyAgreementUseCase.Output.NavigateToPolicyUpdate)
        assertEquals(
            listOf(PolicyAgreement("privacy", 3)),
            (output as DriverPolicyAgreementUseCase.Output.NavigateToPolicyUpdate).policyAgreementConfigs.policyAgreements
        )

        toggle = false
        assertEquals(DriverPolicyAgreementUseCase.Output.Ignored, check(clear = true))
        assertEquals(1, fetches)
    }

    @Test
    fun failedFetchIsAnErrorOutputAndAClearRequestFetchesAgain() {
        failNext = true
        assertTrue(check() is DriverPolicyAgreementUseCase.Output.Error)

        check()
        check()
        assertEquals(2, fetches)
        check(clear = true)
        assertEquals(3, fetches)
    }
}
