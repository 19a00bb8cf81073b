/*
 * Keeps the last known location in memory, backed by a persistent state store. Construction starts
 * a background load on the injected scope, so getLocation returns null until that load finishes or
 * an update arrives. updateLocation writes through to the store first and then to memory.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LocationTempStoreRepository @Inject constructor(
    private val locationDataSource: InboxStateStore,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val logger: DriverLogger,
) : LocationStore {

    /**
     * Stays null if loading fails or nothing is stored.
     */
    private var locationCache: CachedLatLng? = null

    override fun getLocation(): LatLng? = locationCache?.toLatLng()

    init {
        scope.launch {
            locationCache = runCatching {
                locationDataSource.loadState()
            }.getOrNull()

            locationCache?.run {
                // A stored 0,0 is kept as is; it is only logged.
                if (latitude == 0.0 && longitude == 0.0) {
                    logLocationZero(logger, "LocationTempStoreRepository init locationCache is 0,0 ($locationCache)")
                }
            } ?: run {
                logLocationZero(logger, "LocationTempStoreRepository init locationCache is null")
            }
        }
    }

    override suspend fun updateLocation(location: LatLng) {
        if (location.latitude == 0.0 && location.longitude == 0.0) {
            logLocationZero(logger, "LocationTempStoreRepository setLocationCache($location)")
        }
        val cachedLocation = location.toCachedLatLng()
        kotlin.runCatching {
            locationDataSource.saveState(cachedLocation)
        }.onFailure {
            logger.error("LocationTempStoreRepository setData error", it)
        }
        // Set even when saving failed, so memory can differ from storage.
        locationCache = cachedLocation
    }

    private fun LatLng.toCachedLatLng() = CachedLatLng(
        latitude = latitude,
        longitude = longitude
    )
}
