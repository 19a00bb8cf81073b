package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.order.LocalOrderPhoneNumberInfo
import java.lang.reflect.Proxy
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Order phone numbers are kept per trip, country, type and status, and only until they expire. */
class LocalOrderPhoneNumberStoreTest {

    private class MemoryStore : DataStore<LocalOrderPhoneNumberInfo> {
        private val state = MutableStateFlow(LocalOrderPhoneNumberInfo())
        override val data = state
        override suspend fun updateData(
            transform: suspend (t: LocalOrderPhoneNumberInfo) -> LocalOrderPhoneNumberInfo
        ): LocalOrderPhoneNumberInfo = transform(state.value).also { state.value = it }
    }

    private val now = Instant.parse("2026-01-01T00:00:00Z").toEpochMilli()
    private val clock = Proxy.newProxyInstance(TimeProvider::class.java.classLoader, arrayOf(TimeProvider::class.java)) { _, method, _ ->
        if (method.name == "getCurrentTimeMillis") now else throw UnsupportedOperationException(method.name)
    } as TimeProvider
    private val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger

    @Test
    fun aNumberIsServedUntilItExpires() = runBlocking {
        val store = LocalOrderPhoneNumberStore(MemoryStore(), clock, logger)
        val fresh = OrderPhoneNumberData("+85212345678", 1, "2026-01-01T00:10:00Z")
        store.savePhoneNumber("T1", "HK", 2, "ON", fresh)
        store.savePhoneNumber("T2", "HK", 2, "ON", OrderPhoneNumberData("+85287654321", 0, "2025-12-31T23:50:00Z"))

        assertEquals(fresh, store.getPhoneNumber("T1", "HK", 2, "ON"))
        assertNull(store.getPhoneNumber("T2", "HK", 2, "ON"))
        // Another status is another key.
        assertNull(store.getPhoneNumber("T1", "HK", 2, "OFF"))
    }
}
