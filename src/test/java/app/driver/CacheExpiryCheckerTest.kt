package app.driver

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The policy-agreement cache lifetime: stale only once uptime has passed the stored time plus the interval. */
class CacheExpiryCheckerTest {

    private val logged = mutableListOf<String>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun checker(uptime: Long, interval: Long) = CacheExpiryChecker(
        fake<CommonConfigStore> { name, _ -> if (name == "getConfigInterval") interval else error("not used: $name") },
        fake<TimeProvider> { name, _ -> if (name == "getUptimeMillis") uptime else error("not used: $name") },
        fake<DriverLogger> { name, args -> if (name == "error") logged += "${args[0]}: ${args[1]}" else error("not used: $name") },
    )

    @Test
    fun expiresOnlyStrictlyAfterTheInterval() = runBlocking {
        assertFalse(checker(uptime = 1500, interval = 500).isCacheExpired(1000))
        assertTrue(checker(uptime = 1501, interval = 500).isCacheExpired(1000))
        assertEquals(
            "DRIVER_POLICY_AGREEMENT_QPS: isCacheExpireReached true and config interval 500",
            logged.last(),
        )
    }

    @Test
    fun withNoIntervalStoredAnyOlderCacheIsExpired() = runBlocking {
        assertTrue(checker(uptime = 1001, interval = 0).isCacheExpired(1000))
    }
}
