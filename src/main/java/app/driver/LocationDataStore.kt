/*
 * Persists one cached location through a typed DataStore, converting between the stored and model
 * types with LocationMapper.
 */
package app.driver

import androidx.datastore.core.DataStore

import javax.inject.Inject

import com.garterio.global.driver.local.location.LocalLocationLatLng
import kotlinx.coroutines.flow.first

class LocationDataStore @Inject constructor(
    private val dataStore: DataStore<LocalLocationLatLng>,
    private val mapper: LocationMapper,
    private val logger: Logger
) : InboxStateStore {

    override suspend fun loadState(): CachedLatLng? {
        // Takes only the current value of the flow, suspending until that first read completes.
        return dataStore.data.first()?.let { local ->
            mapper.toLatLngModel(local)
        }
    }

    override suspend fun saveState(state: CachedLatLng) {
        // updateData replaces the whole stored value. Failures are logged and rethrown so callers
        // still see them.
        try {
            dataStore.updateData {
                mapper.toLocalLatLng(state)
            }
        } catch (e: Throwable) {
            logger.error("dataStore setData error", e)
            throw e
        }
    }
}
