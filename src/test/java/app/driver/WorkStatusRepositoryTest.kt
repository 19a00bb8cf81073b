package app.driver

import com.garterio.global.driver.remote.dapi.set_duty.Data
import com.garterio.global.driver.remote.dapi.set_duty.SetWorkStatusRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Going on or off duty: the request's on_duty argument and which answer counts as done. */
class WorkStatusRepositoryTest {

    private var sentArgs: String? = null
    private var status = 0

    private val unusedCalls = Proxy.newProxyInstance(
        DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)
    ) { _, _, _ -> null } as DriverBackendApi

    private val api = object : DriverBackendApi by unusedCalls {
        override suspend fun setWorkStatus(args: String): SetWorkStatusRawResponse {
            sentArgs = args
            return SetWorkStatusRawResponse(data = Data(status = status))
        }
    }

    private val repository = WorkStatusRepository(
        api,
        JsonHelper(),
        object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}
    )

    @Test
    fun onlyStatusZeroCountsAsDone() = runBlocking {
        assertTrue(repository.shouldPrompt(1))
        assertEquals("{\"on_duty\":1}", sentArgs)

        status = 1
        assertFalse(repository.shouldPrompt(0))
        assertEquals("{\"on_duty\":0}", sentArgs)
    }
}
