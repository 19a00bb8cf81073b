package app.driver

import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.entity.exception.ApiException
import javax.inject.Inject

/**
 * Submits the given order together with the driver's last known location
 * and maps the outcome to a [SubmitState].
 */
class SignSubmitter @Inject constructor(
    private val api: OrderBonusApiService,
    private val locationProvider: LocationStore
) {
    suspend operator fun invoke(orderUuid: String): SubmitState {
        // Without a known location the order is still submitted, with 0.0, 0.0 as coordinates.
        val latLng = locationProvider.getLocation() ?: LatLng(0.0, 0.0)

        val args = CompleteOrderArgs(
            orderUuid = orderUuid,
            latLng = CompleteOrderArgs.LatLng(
                latitude = latLng.latitude,
                longitude = latLng.longitude
            )
        )

        // Any success maps to SubmitSucceeded and its response value is ignored; non-ApiException failures
        // become a generic Failure.
        return api.saveBonusSettings(args).fold(
            onSuccess = {
                SubmitSucceeded
            },
            onFailure = { throwable: Throwable ->
                when(throwable) {
                    is ApiException -> mapException(throwable)
                    else -> DropOffResult.Failure(throwable)
                }
            }
        )
    }

    // Maps backend error codes to their drop-off results.
    private fun mapException(apiException: ApiException): DropOffResult {
        // Error codes not listed here fall through to Failure and keep the original ApiException.
        return when (apiException.errorCode) {
            10007 -> DropOffResult.Pending
            20033 -> DropOffResult.Stopped
            10015 -> DropOffResult.CustomError(message = apiException.message)
            20005 -> DropOffResult.PodRequired(message = apiException.message)
            else -> DropOffResult.Failure(apiException)
        }
    }

    companion object
}
