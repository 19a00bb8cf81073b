/*
 * Records which path supplied account data through the two setters. `logAccountSource` then
 * reports the passed source together with that recorded path.
 */
package app.driver

import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject
import app.driver.DriverAccountService as DriverAccountRepo

/**
 * Logs where the account data of the logged-in user was taken from.
 */
class LoginSourceTracker @Inject constructor(
    private val logger: Logger,
    private val driverAccountService: DriverAccountRepo,
    private val iLoginRepository: ILoginRepository
) {

    /**
     * Stays null until a setter runs, in which case the message reads "… is from null".
     */
    private var source: String? = null

    fun setFromLoginData() {
        this.source = FROM_LOGIN_DATA
    }

    fun setFromDriverAccount() {
        this.source = FROM_DRIVER_ACCOUNT
    }

    private companion object {
        private const val FROM_LOGIN_DATA = "from login data"
        private const val FROM_DRIVER_ACCOUNT = "from driver account"
    }

    /**
     * Logs only when there is no current user, no driver account info, and a non-null source.
     */
    fun logAccountSource(source: String?) {
        if (iLoginRepository.getCurrentUser() == null &&
            driverAccountService.accountInfo == null &&
            source != null) {
            logger.logCityCountryMismatch("$source is from ${this.source}")
        }
    }
}
