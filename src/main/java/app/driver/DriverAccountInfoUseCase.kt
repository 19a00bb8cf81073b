/*
 * Fetches the driver's account info, copies its filter hint, tracking scene and location-banner
 * fields into backend filter settings saved under the driver's fid, and returns the response
 * wrapped in Output. A fetch that yields no data returns its error and saves nothing.
 */
package app.driver

import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.global.driver.domain.filter.OrderFilter
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

class DriverAccountInfoUseCase @Inject constructor(
    private val repository: OrderFilterDataSource,
    private val accountService: DriverAccountService
) {

    suspend fun loadAccountInfo(input: AccountInfoInput): ApiResult<Output> {
        val result = accountService.fetchAccountInfo(input.forceRefresh)
        val response = result.getDataOrNull()
            ?: return ApiResult.Error(result.takeError())
        val settings = OrderFilter.BackendFilterSettings(
            filterHint = response.filterHint,
            filterHintType = response.filterHintType,
            filterTrackingScene = response.filterTrackingScene,
            hasDistrictFilter = response.immediateDistrictFilterFlag == 1,
            immediateFilterBanner = response.immediateLocationFilterBanner,
            immediateFilterBannerType = response.immediateLocationFilterBannerType,
            immediateFilterBannerUrl = response.immediateLocationFilterBannerUrl
        )
        repository.saveBackendFilter(response.driverFid, settings)
        return ApiResult.ApiSuccess(Output(response))
    }

    fun loadAccountInfoAsync(input: AccountInfoInput): Single<ApiResult<Output>> {
        // Runs the suspend load inside an RxJava Single that emits the same ApiResult.
        return rxSingle { loadAccountInfo(input) }
    }

    data class AccountInfoInput(
        val forceRefresh: Boolean
    ) {
        override fun toString(): String = "OOOo(OOoO=$forceRefresh)"
    }

    data class Output(
        val driverAccountInfoResult: DriverAccountInfoResult
    )
}
