/*
 * Loads and saves CurrencyConfig through a DataStore holding LocalCurrencyConfig, converting each
 * way with CurrencyConfigMapper.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.currency.LocalCurrencyConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class CurrencyConfigRepository @Inject constructor(
    private val storage: DataStore<LocalCurrencyConfig>,
    private val mapper: CurrencyConfigMapper
) : Repository {

    override suspend fun load(): CurrencyConfig? {
        // Reads only the current stored value and yields null when that record is flagged
        // cacheEmpty.
        return storage.data.first().let { config ->
            mapper.toCacheEntity(config)
        }
    }

    override suspend fun save(data: CurrencyConfig) {
        // Replaces the whole stored record; nothing from the previous value is kept.
        storage.updateData {
            mapper.toLocalConfig(data)
        }
    }
}
