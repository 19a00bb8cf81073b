/*
 * Reports an order's UUID and status together with the current location through getPositionInfo,
 * and maps the outcome to a StatusChecker.CheckResult. With no known location it sends 0,0. Any
 * success is Accepted. Failures are sorted first by exception type, then by the ApiException error
 * code.
 */
package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.entity.exception.NetworkException
import javax.inject.Inject

/**
 * 携带当前位置调用接口，并把结果映射为检查结果
 * 流程：
 * 1. 获取当前位置（无位置时使用 0,0）
 * 2. 调用接口
 * 3. 按异常类型和错误码映射失败原因
 */
class LocationUploader @Inject constructor(
    private val repository: RideOrderActionService,
    private val locationProvider: LocationStore
) : StatusChecker {
    
    override suspend fun check(
        currentOrderUuid: String,
        orderStatus: Int
    ): StatusChecker.CheckResult {
        val location = getLocationOrDefault()
        
        // The two trailing arguments are always null. HttpException and NetworkException both
        // become NetworkError, and any exception type not listed becomes Unknown.
        return repository.getPositionInfo(currentOrderUuid, orderStatus, location, null, null)
            .fold(
            onSuccess = { StatusChecker.CheckResult.Accepted },
            onFailure = { throwable ->
                when (throwable) {
                    is HttpException, is NetworkException -> StatusChecker.CheckResult.Failure.NetworkError
                    is ApiException -> when (throwable.errorCode) {
                        // Codes 10007 and 10009 both map to Duplicate, 31101 maps to Rejected, and
                        // every other code is Unknown.
                        10007, 10009 -> 
                            StatusChecker.CheckResult.Failure.Duplicate
                        31101 -> 
                            StatusChecker.CheckResult.Failure.Rejected
                        else -> StatusChecker.CheckResult.Failure.Unknown
                    }
                    else -> StatusChecker.CheckResult.Failure.Unknown
                }
            }
        )
    }
    
    /**
     * 获取当前位置或默认位置
     */
    private fun getLocationOrDefault(): LatLng = 
        locationProvider.getLocation() 
            ?: LatLng(0.0, 0.0)
}
