/*
 * Declares order distance lookups (remote, route-based and local, each as ApiResult<Int>) plus a
 * keyed cache with a nullable lookup, per-key invalidation and full clearing.
 */
package app.driver

interface DistanceDataSource {
    fun invalidateCache(key: String)

    suspend fun fetchRemoteDistance(args: OrderDistanceArgs): ApiResult<Int>

    suspend fun fetchDistanceViaRoute(args: OrderDistanceArgs): ApiResult<Int>

    fun clearAll()

    fun lookupDistance(key: String): Int?

    suspend fun fetchLocalDistance(args: OrderDistanceArgs): ApiResult<Int>

}
