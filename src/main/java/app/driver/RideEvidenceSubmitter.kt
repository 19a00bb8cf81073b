/*
 * Submits ride evidence through RideOrderActionService: uploadPhotos, then a fixed 10-second
 * suspension, then fetchNearbyOrders carrying the current position. A failure in either step is
 * logged under its own tag and mapped to a SubmitResult, and a failed upload stops before the
 * wait. The position is read only when the second call is made, after the wait.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * 实现：上传证据 → 等待 10 秒 → 提交（附带当前位置） → 返回结果
 *
 * 失败时上报错误，并按错误码映射为失败结果
 */
class RideEvidenceSubmitter @Inject constructor(
    private val tripId        : String,
    private val orderType     : Int,
    private val api           : RideOrderActionService,
    private val locationProvider: LocationStore,
    private val tracker       : DriverLogger,
) : EvidenceSubmitter {

    override suspend fun submit(reason: String, photoUrls: List<String>): EvidenceSubmitter.SubmitResult {
        api.uploadPhotos(tripId, reason, photoUrls)
            .onFailure { return toFailure(it) }
        delay(10_000L)
        return submitOnce(reason, photoUrls)
    }

    private suspend fun submitOnce(reason: String, photoUrls: List<String>): EvidenceSubmitter.SubmitResult {
        api.fetchNearbyOrders(tripId, orderType, getLatLng(), reason, photoUrls)
            .onFailure { return toFailure(it) }
        return EvidenceSubmitter.SubmitResult.Success
    }

    private fun toFailure(e: Throwable): EvidenceSubmitter.SubmitResult {
        // 带证据拒单提交失败：上报错误
        tracker.error("RIDE_REJECT_WITH_EVIDENCE", e)
        // Code mapping is tried before the type check, so an ApiException with an unlisted code
        // falls through to the type check below.
        return when ((e as? ApiException)?.errorCode) {
            10007, 10009 -> EvidenceSubmitter.SubmitResult.Failure.Duplicate
            20003        -> EvidenceSubmitter.SubmitResult.Failure.Expired
            31101        -> EvidenceSubmitter.SubmitResult.Failure.Rejected
            else -> when (e) {
                is HttpException, is NetworkException -> EvidenceSubmitter.SubmitResult.Failure.NetworkError
                else -> EvidenceSubmitter.SubmitResult.Failure.Unknown
            }
        }
    }

    /**
     * When no location is known, the coordinates 0.0, 0.0 are sent instead of failing.
     */
    private fun getLatLng() = locationProvider.getLocation() ?: LatLng(0.0, 0.0)

    companion object
}
