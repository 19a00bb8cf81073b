/*
 * Stores order filter settings and presets in one DataStore record, translating through the
 * injected mapper. Reads take a single snapshot, and writes pass the current record through a
 * mapper function and return failures as a Result instead of throwing.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.data.filter.OrderFilterRepo
import com.garterio.global.driver.local.filter.LocalOrderFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.first

internal class LocalOrderFilterRepository @Inject constructor(
    private val dataStore: DataStore<LocalOrderFilter>,
    private val mapper: FilterSerializer
) : OrderFilterStore {

    override suspend fun loadFilter(): OrderFilterRepo.OrderSwitches? {
        // first() reads only the current snapshot, so callers get no later updates.
        return dataStore.data.first()?.let { mapper.toOrderSwitches(it) }
    }

    override suspend fun loadFilterPreset(id: String): OrderFilterRepo.FilterQuery? {
        return dataStore.data.first()?.let { mapper.toFilterQuery(id, it) }
    }

    override suspend fun saveFilterPreset(query: OrderFilterRepo.FilterQuery): Result<Unit> {
        return runCatching {
            // updateData hands the mapper the latest stored record and persists whatever it
            // returns.
            dataStore.updateData { current ->
                mapper.applyFilterQuery(query, current)
            }
            // updateData returns the new record, so this makes the result Result<Unit>.
            Unit
        }
    }

    override suspend fun saveFilter(config: OrderFilterRepo.OrderSwitches): Result<Unit> {
        return runCatching {
            dataStore.updateData { current ->
                mapper.applyOrderSwitches(config, current)
            }
            Unit
        }
    }

    override suspend fun deleteFilter(id: String): Result<Unit> {
        return runCatching {
            dataStore.updateData { current ->
                mapper.removeFilter(id, current)
            }
            Unit
        }
    }
}
