package app.driver

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The duty cache update hands back what the account service answers. */
class DriverAvailabilityUseCaseTest {

    @Test
    fun aFailedChangeComesBackAsAnError() {
        val failure = ApiResult.ApiError(IllegalStateException("not saved"))
        val accounts = Proxy.newProxyInstance(DriverAccountService::class.java.classLoader, arrayOf(DriverAccountService::class.java)) { _, _, _ ->
            failure
        } as DriverAccountService

        assertEquals(failure, DriverAvailabilityUseCase(accounts).applyAvailabilityAsync(true).blockingGet())
    }
}
