/*
 * Sends delivery evidence in two remote steps, uploadAdIds and then submitRecord, with a fixed
 * 10-second suspension between them. The first failure is logged and mapped to a SubmitResult.
 * Both calls reuse the trip id and order type given at construction.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * 实现：上传证据（uploadAdIds） → 等待 10 秒 → 提交（submitRecord） → 返回结果
 *
 * 失败时上报错误，并按错误码映射为失败结果
 */
class DeliveryEvidenceSubmitter @Inject constructor(
    private val tripId    : String,
    private val orderType : Int,
    private val api       : AdRemoteApi,
    private val tracker   : DriverLogger,
) : EvidenceSubmitter {

    override suspend fun submit(reason: String, photoUrls: List<String>): EvidenceSubmitter.SubmitResult {
        api.uploadAdIds(tripId, reason, photoUrls)
            .onFailure { return toFailure(it) }
        delay(10_000L)
        return submitOnce(reason, photoUrls)
    }

    private suspend fun submitOnce(reason: String, photoUrls: List<String>): EvidenceSubmitter.SubmitResult {
        api.submitRecord(tripId, orderType, reason, photoUrls)
            .onFailure { return toFailure(it) }
        return EvidenceSubmitter.SubmitResult.Success
    }

    private fun toFailure(e: Throwable): EvidenceSubmitter.SubmitResult {
        // 带证据送拒单提交失败：上报错误
        tracker.error("DELIVERY_REJECT_WITH_EVIDENCE", e)
        // The error code is read before the type, so an ApiException coded 20003 becomes Expired
        // whatever else it is. Any other exception gives a null code here and is classified only
        // by its type.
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

    companion object
}
