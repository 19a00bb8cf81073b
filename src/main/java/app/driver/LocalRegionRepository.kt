/*
 * Stores the region configuration in a DataStore, with the mapper converting between the stored
 * LocalRegionConfig and CachedRegionConfig in both directions. Callers can read a one-off snapshot
 * or observe a stream, and each save replaces the whole stored config.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.region.LocalRegionConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 地区配置仓库实现
 */
class LocalRegionRepository @Inject constructor(
    private val configStore: DataStore<LocalRegionConfig>,
    private val regionMapper: LocalRegionConfigMapper
) : RegionConfigStore {

    /**
     * Suspends until DataStore emits its current value, then maps that single snapshot.
     */
    override suspend fun loadToken() = regionMapper.toCacheModel(
        configStore.data.first()
    )

    override fun observeToken(): Flow<CachedRegionConfig?> {
        // Drops an emission when a DataStore update maps to a cached model equal to the previous
        // one.
        return configStore.data.map(regionMapper::toCacheModel)
            .distinctUntilChanged()
    }

    override suspend fun saveToken(data: CachedRegionConfig) {
        configStore.updateData {
            regionMapper.toLocalRegionConfig(data)
        }
    }
}
