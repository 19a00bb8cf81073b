package app.driver

import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

class StartUnloadingApiUseCase @Inject constructor(private val repository: OrderApiService) {
    suspend fun startUnloading(input: OrderStopInfo): Result<StartUnloadingResult> {
        val result = repository.submitOrderAction(input)
        return result.exceptionOrNull().let { exception ->
            when {
                exception == null -> {
                    // getOrThrow cannot throw here because the exception was null, though the
                    // returned info may still be null.
                    Result.success(StartUnloadingResult.StartUnloadingSuccess(unloadingInfo = result.getOrThrow()))
                }
                exception is ApiException -> {
                    mapApiError(exception)
                }
                else -> Result.failure(exception)
            }
        }
    }

    private fun mapApiError(exception: ApiException): Result<StartUnloadingResult> {
        // Code 10015 maps to OrderNotFound here but to NotAllowed in OrderCheckUseCase, and 21104
        // maps to Busy rather than Pending.
        return when (exception.errorCode) {
            10015 -> {
                Result.success(StartUnloadingResult.OrderNotFound)
            }
            21104 -> {
                Result.success(StartUnloadingResult.Busy)
            }
            21105 -> {
                Result.success(StartUnloadingResult.Forbidden)
            }
            else -> {
                // Any other API code keeps the original exception as a failure.
                Result.failure(exception)
            }
        }
    }

    sealed class StartUnloadingResult() {
        /**
         * unloadingInfo is nullable, so success can come without load details.
         */
        data class StartUnloadingSuccess(val unloadingInfo: LoadInfo?): StartUnloadingResult()
        object OrderNotFound: StartUnloadingResult()
        object Busy: StartUnloadingResult()
        object Forbidden: StartUnloadingResult()
    }
}
