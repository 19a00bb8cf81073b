/*
 * Exposes the stored web link config as AdRecord through ProfileApi, using the mapper in both
 * directions.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.weblinkinfo.LocalWebLinkInfoConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class WebLinkInfoRepository @Inject constructor(
    private val configSource: DataStore<LocalWebLinkInfoConfig>,
    private val mapper: WebLinkInfoMapper
) : ProfileApi {

    override suspend fun fetchProfile(): AdRecord? =
        configSource.data.first().let(mapper::toDto)

    override suspend fun saveProfile(adRecord: AdRecord) {
        // The stored config is replaced outright, and the current value passed to the lambda is
        // ignored.
        configSource.updateData { mapper.fromDto(adRecord) }
    }
}
