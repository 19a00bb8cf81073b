/*
 * Wraps a raw rating response's toPrompt value in AppStoreRatingDataResponse and copies nothing
 * else.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.appStoreRating.AppStoreRatingRawResponse

object AppStoreRatingMapper {
    fun toRatingData(data: AppStoreRatingRawResponse.RawData): AppStoreRatingDataResponse {
        return AppStoreRatingDataResponse(data.toPrompt)
    }
}
