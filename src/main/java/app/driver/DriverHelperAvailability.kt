/*
 * Decides whether the driver helper may be used by combining a remote flag, a non-blank login
 * token and a throttle check.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject

class DriverHelperAvailability @Inject constructor(
    private val loginRepository: ILoginRepository,
    private val remoteConfig: KeyValueStore,
    private val helperPolicy: DriverHelperCheckThrottle,
) {

    /**
     * The && chain short-circuits, so the throttle is consulted only when the flag is on and a
     * token exists.
     */
    fun isAvailable(): Boolean =
        isHelperEnabled() && hasToken() && helperPolicy.shouldCheck()

    private fun hasToken(): Boolean =
        loginRepository.getCurrentUser()?.orderId?.isNotBlank() == true

    /**
     * A null legacy value counts as disabled.
     */
    private fun isHelperEnabled(): Boolean =
        remoteConfig.getBooleanLegacy("GLOBAL_DRIVER_HELPER_ENABLE") == true

    companion object
}
