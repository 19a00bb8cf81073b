package app.driver

import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

class DriverAvailabilityUseCase @Inject constructor(
    private val accountService: DriverAccountService
) {

    /**
     * The ApiResult is handed back, so callers learn whether the change succeeded.
     */
    suspend fun applyAvailability(available: Boolean): ApiResult<Unit> {
        return accountService.setAvailability(available)
    }

    fun applyAvailabilityAsync(available: Boolean): Single<ApiResult<Unit>> {
        // Wraps the suspend call for RxJava callers; the Single emits the call's ApiResult, an
        // Error when it fails.
        return rxSingle { applyAvailability(available) }
    }
}
