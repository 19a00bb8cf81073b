package app.driver

import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

class DriverAvailabilityUseCase @Inject constructor(
    private val accountService: DriverAccountService
) {

    /**
     * The ApiResult is dropped, so callers never learn whether the change succeeded.
     */
    suspend fun applyAvailability(available: Boolean) {
        accountService.setAvailability(available)
    }

    fun applyAvailabilityAsync(available: Boolean): Single<Unit> {
        // Wraps the suspend call for RxJava callers; the Single emits Unit even when the call
        // fails.
        return rxSingle { applyAvailability(available) }
    }
}
