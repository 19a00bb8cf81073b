package app.driver

import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ratings page's evaluation request: a failed request reaches the page as a failure. */
class ServiceEvaluationRepositoryImplTest {

    @Test
    fun aFailedRequestIsAFailureNotAnEmptyEvaluation() = runBlocking {
        val api = Proxy.newProxyInstance(DriverApiService::class.java.classLoader, arrayOf(DriverApiService::class.java)) { _, _, _ ->
            throw IOException("offline")
        } as DriverApiService
        val inline = Dispatchers.Unconfined
        val loader = SegmentLoader(ServiceEvaluationRepositoryImpl(api, JsonHelper(), Triple3Holder(inline, inline, inline)))

        assertTrue(loader.fetchServiceEvaluation(BasePagingArgs(1, 20)).isFailure)
    }
}
