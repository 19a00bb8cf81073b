/*
 * Reads and writes the ad-show record held in a DataStore through LocalAdShowMapper: loadAds emits
 * a mapped AdCacheKey for each stored value, and saveAd overwrites the two mapped fields.
 */
package app.driver

import androidx.datastore.core.DataStore
import com.garterio.global.driver.local.ad.LocalAdShow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalAdShowRepository @Inject constructor(
    private val adShowSource: DataStore<LocalAdShow>
) : AdCacheSource {

    override suspend fun loadAds(): Flow<AdCacheKey> {
        return adShowSource.data.map { LocalAdShowMapper.toAdShow(it) }
    }

    override suspend fun saveAd(adCacheKey: AdCacheKey) {
        adShowSource.updateData {
            val localAdShow = LocalAdShowMapper.toLocalAdShow(adCacheKey)
            // copy keeps every other field of the stored record unchanged.
            it.copy(
                lastShowTime = localAdShow.lastShowTime,
                showAds = localAdShow.showAds
            )
        }
    }
}
