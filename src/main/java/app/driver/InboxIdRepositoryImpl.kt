/*
 * Keeps two inbox ids, news and notification, for each driver in a DataStore keyed by driverFid,
 * and reads them back as a response pair. Each update method rewrites one field of the driver's
 * entry. If the entry is missing, it creates one with -1 in the other field, then returns a fresh
 * read of the stored state.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.inbox.LocalInboxLatestId
import com.garterio.global.driver.local.inbox.LocalInboxLatestId.InboxData
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class InboxIdRepositoryImpl @Inject constructor(
    private val dataStore: DataStore<LocalInboxLatestId>
) : InboxLatestIdApi {
    override suspend fun fetchLatestIds(driverFid: String): InboxLatestIdDataResponse {
        // An empty driverFid returns -1, -1 without reading the DataStore.
        if (driverFid.isEmpty())
            return InboxLatestIdDataResponse(-1, -1)

        return dataStore.data.map {
            it.driverConfig[driverFid]
        }.firstOrNull().let {
            InboxLatestIdDataResponse(
                it?.news ?: -1,
                it?.notification ?: -1
            )
        }
    }

    override suspend fun fetchNewerIds(driverFid: String, id: Long): InboxLatestIdDataResponse {
        dataStore.updateData {
            it.copy(
                driverConfig = it.driverConfig.toMutableMap().apply {
                    val current = this[driverFid]
                    if (current != null) {
                        this[driverFid] = current.copy(
                            news = id
                        )
                    } else {
                        this[driverFid] = InboxData(
                            news = id,
                            notification = -1
                        )
                    }
                }
            )
        }
        // Example: with no entry and id 42, this stores news 42 and notification -1, then returns
        // (42, -1).
        return fetchLatestIds(driverFid)
    }

    override suspend fun fetchLatestIdsSince(
        driverFid: String,
        id: Long
    ): InboxLatestIdDataResponse {
        dataStore.updateData {
            it.copy(
                driverConfig = it.driverConfig.toMutableMap().apply {
                    val current = this[driverFid]
                    if (current != null) {
                        this[driverFid] = current.copy(
                            notification = id
                        )
                    } else {
                        this[driverFid] = InboxData(
                            notification = id,
                            news = -1
                        )
                    }
                }
            )
        }
        // Existing news is kept and only notification changes; a missing entry gets news -1.
        return fetchLatestIds(driverFid)
    }
}
