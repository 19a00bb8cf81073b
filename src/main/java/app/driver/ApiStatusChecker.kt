/*
 * Submits a record with no reason or photos and turns the outcome into a CheckResult. A non-null
 * success value means Accepted; otherwise the exception type is checked first, then its error code
 * picks the failure.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import javax.inject.Inject

/**
 * 实现：调用接口检查记录状态
 * 依赖：AdRemoteApi
 */
class ApiStatusChecker @Inject constructor(
    private val api: AdRemoteApi,
) : StatusChecker {

    override suspend fun check(recordId: String, type: Int): StatusChecker.CheckResult {
        val result = api.submitRecord(recordId, type, null, null)
        // A success that carries a null value falls through here, and exceptionOrNull is then null
        // as well, so the when below yields Unknown.
        if (result.getOrNull() != null) {
            return StatusChecker.CheckResult.Accepted
        }
        return when (val e = result.exceptionOrNull()) {
            is HttpException, is NetworkException ->
                StatusChecker.CheckResult.Failure.NetworkError

            is ApiException -> when (e.errorCode) {
                10007, 10009 -> StatusChecker.CheckResult.Failure.Duplicate
                31101        -> StatusChecker.CheckResult.Failure.Rejected
                else         -> StatusChecker.CheckResult.Failure.Unknown
            }

            else -> StatusChecker.CheckResult.Failure.Unknown
        }
    }
}
