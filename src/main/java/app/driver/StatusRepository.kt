/*
 * Fetches mission status from the API, maps its integer flags to booleans and wraps any exception
 * as ApiError; the Rx method runs the same fetch as a Single.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

@Singleton
class StatusRepository @Inject constructor(
    private val service: MissionStatusApi
) : VehicleChangeReviewSource {

    suspend fun fetchStatus(): ApiResult<MissionStatus> {
        return try {
            val s = service.fetchMissionStatus()
            // Only 1 maps to true; 0, 2 or any other value gives false.
            ApiResult.ApiSuccess(MissionStatus(s.untakeTask == 1, s.untakeReward == 1))
        } catch (ex: Exception) {
            ApiResult.ApiError(ex)
        }
    }

    override fun fetchNotifications(): Single<ApiResult<MissionStatus>> = rxSingle {
        fetchStatus()
    }
}
