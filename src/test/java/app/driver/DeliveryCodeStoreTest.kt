package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The delivery codes a driver has verified, kept per order. */
class DeliveryCodeStoreTest {

    private class MemoryPreferences : DataStore<Preferences> {
        val state = MutableStateFlow(emptyPreferences())
        override val data = state
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            transform(state.value).also { state.value = it }
    }

    @Test
    fun codesAddUpPerOrderAndClearingOneOrderKeepsTheOthers() = runBlocking {
        val codes: DeliveryCodeRepository = DeliveryCodeStore(MemoryPreferences())
        codes.addVerifiedCode("order-1", 2)
        codes.addVerifiedCode("order-1", 5)
        codes.addVerifiedCode("order-1", 2)
        codes.addVerifiedCode("order-2", 1)
        assertEquals(setOf(2, 5), codes.getVerifiedCodes("order-1"))

        codes.clearVerifiedCodes("order-1")
        assertEquals(emptySet<Int>(), codes.getVerifiedCodes("order-1"))
        assertEquals(setOf(1), codes.getVerifiedCodes("order-2"))
    }
}
