/*
 * Stores Meta2DataResponse in a DataStore as LocalMetaData through MetaDataMapper. It offers both
 * a one-time read and a stream of the mapped value.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.dmeta.LocalMetaData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class MetaDataRepository @Inject constructor(
    private val storage: DataStore<LocalMetaData>,
    private val mapper: MetaDataMapper
) : TripStore {

    override suspend fun save(data: Meta2DataResponse) {
        storage.updateData {
            mapper.toMetaData(data)
        }
    }

    /**
     * Each stored value is mapped first, and distinctUntilChanged then drops any result equal to
     * the previous one, so collectors see only changes after mapping.
     */
    override fun observe(): Flow<Meta2DataResponse?> {
        return storage.data.map {
            mapper.toDto(it)
        }.distinctUntilChanged()
    }

    override suspend fun load(): Meta2DataResponse? {
        // Takes the current value once and stops collecting.
        return storage.data.first().let {
            mapper.toDto(it)
        }
    }
}
