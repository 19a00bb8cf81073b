package app.driver

interface LaunchRepository {
    fun observeLaunchDataFlow(): Flow2<LaunchConfig>
    val launchData: LaunchConfig

    /**
     * Launch data is re-derived whenever the given params flow emits.
     */
    fun observeLaunchData(getCountryFlow: Flow2<CommonConfigParams2>): Flow2<LaunchConfig>
    suspend fun fetchLaunchData(): ApiResult<LaunchConfig>
    suspend fun fetchLaunchDataFor(params: CommonConfigParams2): ApiResult<LaunchConfig>

    suspend fun clearCache()
}
