/*
 * The contract for launch configuration: a nullable cached read, flows that observe it, and
 * suspending fetches that return ApiResult.
 */
package app.driver

import kotlinx.coroutines.flow.Flow

interface LaunchRepository {
    fun observeLaunchDataFlow(): Flow<LaunchConfig>
    fun getLaunchData(): LaunchConfig?

    fun observeLaunchData(getCountryFlow: Flow<LaunchConfigParams>): Flow<LaunchConfig?>
    suspend fun fetchLaunchData(): ApiResult<LaunchConfig>
    suspend fun fetchLaunchDataFor(params: LaunchConfigParams): ApiResult<LaunchConfig>

    /**
     * Launch-cache clearing runs this second, right after the region repository's clearCache.
     */
    suspend fun clearCache()
}
