package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.common_config.LocalCommonConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class LocalCommonConfigDataSourceImpl @Inject constructor(
    private val storage: DataStore<LocalCommonConfig>,
    private val mapper: LocalCommonConfigMapper
) : StateStore {

    override suspend fun load(): CommonConfigDataResponse? {
        // Reads only the current snapshot; later writes to the store are not seen by this result.
        return mapper.toModel(storage.data.first())
    }

    override suspend fun store(data: CommonConfigDataResponse) {
        // Replaces the whole stored value with the mapped data; nothing from the previous record
        // is kept.
        storage.updateData { mapper.toLocalCommonConfig(data) }
    }
}
