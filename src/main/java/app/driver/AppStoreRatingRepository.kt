/*
 * Fetches the app store rating from the driver backend through DriverBackendApi and converts only
 * the response's data payload into AppStoreRatingDataResponse with AppStoreRatingMapper.
 */
package app.driver

import javax.inject.Inject

/**
 * 应用商店评分
 */
class AppStoreRatingRepository @Inject constructor(
    private val remote: DriverBackendApi
) : AppStoreRatingSource {
    override suspend fun fetchRating(): AppStoreRatingDataResponse {
        val data = remote.getAppStoreRating()
        return AppStoreRatingMapper.toRatingData(data.data)
    }
}
