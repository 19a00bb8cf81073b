package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.data.filter.OrderFilterRepo
import com.garterio.global.driver.local.filter.LocalOrderFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The order hall filter keeps its switches and one query per keyword. */
class LocalOrderFilterRepositoryTest {

    private class MemoryStore : DataStore<LocalOrderFilter> {
        private val state = MutableStateFlow(LocalOrderFilter())
        override val data = state
        override suspend fun updateData(
            transform: suspend (t: LocalOrderFilter) -> LocalOrderFilter
        ): LocalOrderFilter = transform(state.value).also { state.value = it }
    }

    private fun query(keyword: String, page: Int) = OrderFilterRepo.FilterQuery(
        keyword = keyword, sortField = "time", page = page, pageSize = 20, includeExpired = false,
        startDate = null, sortOrder = 1, endDate = null,
        filter = OrderFilterRepo.Filter(true, listOf(1), listOf("A"), emptyList(), emptyList(), listOf("B")),
    )

    @Test
    fun switchesAndQueriesAreKeptPerKeyword() = runBlocking {
        val repository = LocalOrderFilterRepository(MemoryStore(), FilterSerializer())
        val switches = OrderFilterRepo.OrderSwitches(pickUpFirst = true, dropOffFirst = false, dayLimits = mapOf(1 to true))

        repository.saveFilter(switches).getOrThrow()
        repository.saveFilterPreset(query("north", 1)).getOrThrow()
        repository.saveFilterPreset(query("south", 2)).getOrThrow()
        // A later query under the same keyword replaces the earlier one.
        repository.saveFilterPreset(query("north", 3)).getOrThrow()

        val loaded = repository.loadFilter()!!
        assertEquals(listOf(true, false), listOf(loaded.pickUpFirst, loaded.dropOffFirst))
        assertEquals(mapOf(1 to true), loaded.dayLimits)
        assertEquals(query("north", 3), repository.loadFilterPreset("north"))
        assertEquals(query("south", 2), repository.loadFilterPreset("south"))
        assertNull(repository.loadFilterPreset("east"))
    }
}
