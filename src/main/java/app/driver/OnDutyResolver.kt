/*
 * Sends the on-duty flag to DriverRemoteDataSource and maps the answer onto OnDutyResult: success
 * becomes Updated, one ApiException code becomes a successful Restricted result, and every other
 * error is passed on as ApiError.
 */
package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

class OnDutyResolver @Inject constructor(
    private val driverRemote: DriverRemoteDataSource,
) {
    suspend fun setOnDuty(onDuty: Boolean): ApiResult<OnDutyResult> {
        val result = driverRemote.updateOnDuty(onDuty)
        return if (isSuccess(result)) {
            ApiResult.ApiSuccess(OnDutyResult.Updated)
        } else {
            val error = result.takeError()
            // Error code 70001 is reported as a restricted result instead of a failure
            if (error is ApiException && error.errorCode == 70001) {
                ApiResult.ApiSuccess(OnDutyResult.Restricted)
            } else {
                ApiResult.ApiError(error)
            }
        }
    }

    /**
     * Wraps setOnDuty in rxSingle so RxJava callers get the same mapped result.
     */
    fun setOnDutySingle(onDuty: Boolean): Single<ApiResult<OnDutyResult>> =
        rxSingle { setOnDuty(onDuty) }

    sealed class OnDutyResult {
        object Updated : OnDutyResult()
        object Restricted : OnDutyResult()
    }
}
