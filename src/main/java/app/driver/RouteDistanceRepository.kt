/*
 * Resolves an order's distance from one of three sources and stores it per order UUID in a map
 * that all three fetch methods share. Each fetch holds a mutex, and returns a stored value marked
 * as cached when one exists. Otherwise it asks its own source and stores the distance on success.
 * The two request-based fetches build their request with toDistanceRequest and return a Failure
 * wrapping an IOException when the source gives null; the local fetch computes the distance from
 * the order's coordinates.
 */
package app.driver

import app.driver.ApiResult.Error as Failure
import app.driver.ApiResult.ApiSuccess as Success
import app.driver.ApiResult as Outcome
import com.garterio.global.driver.common.entity.LatLng
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RouteDistanceRepository @Inject constructor(private val primarySource: RouteSource, private val fallbackSource: Navigator, private val routeSource: DistanceCalculator) : DistanceDataSource {

    /**
     * Created on first use; holding it across the lookup, the fetch and the store keeps two
     * concurrent calls for one order from both querying a source.
     */
    private val lock = lazy { Mutex() }
    /**
     * Keyed by orderUuid; a value stored by any fetch answers later calls to every fetch until it
     * is invalidated or cleared.
     */
    private val cache = hashMapOf<String, Int>()

    override suspend fun fetchDistanceViaRoute(args: OrderDistanceArgs): Outcome<Int> {
        return lock.value.withLock {
            val cached = cache[args.orderUuid]
            if (cached != null) {
                return@withLock Success(
                    data = cached, cached = true
                )
            }
            // A null from navigate leaves the cache untouched, so the next call for this order
            // asks the source again.
            val distanceResult = fallbackSource.navigate(args.toDistanceRequest())
            if (distanceResult != null) {
                cache[args.orderUuid] = distanceResult.distance
                return@withLock Success(data = distanceResult.distance)
            }
            Failure(IOException("fail to get remote distance"))
        }
    }

    override suspend fun fetchRemoteDistance(args: OrderDistanceArgs): Outcome<Int> {
        return lock.value.withLock {
            val cached = cache[args.orderUuid]
            if (cached != null) {
                return@withLock Success(
                    data = cached, cached = true
                )
            }
            val distanceResult = primarySource.fetchRoute(args.toDistanceRequest())
            if (distanceResult != null) {
                cache[args.orderUuid] = distanceResult.distance
                return@withLock Success(data = distanceResult.distance)
            }
            Failure(IOException("fail to get remote distance"))
        }
    }

    override suspend fun fetchLocalDistance(args: OrderDistanceArgs): Outcome<Int> {
        return lock.value.withLock {
            val cached = cache[args.orderUuid]
            if (cached != null) {
                return@withLock Success(
                    data = cached, cached = true
                )
            }
            // Uses only the from and to coordinates, not the vehicle or business-line fields that
            // the request-based fetches send.
            val result = routeSource.calculateDistance(
                LatLng(latitude = args.fromLat, longitude = args.fromLon),
                LatLng(latitude = args.toLat, longitude = args.toLon)
            )
            cache[args.orderUuid] = result.toInt()
            Success(data = result.toInt())
        }
    }

    /**
     * 从缓存查找距离。
     */
    override fun lookupDistance(key: String): Int? = cache[key]

    /**
     * 让某个订单的距离缓存失效，空 key 忽略。
     */
    override fun invalidateCache(key: String) {
        if (key.isNotEmpty()) {
            cache.remove(key = key)
        }
    }

    /**
     * 清空整个距离缓存。
     */
    override fun clearAll() {
        cache.clear()
    }
}
