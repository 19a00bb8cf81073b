package app.driver

import android.app.Application
import android.content.Context
import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject

/**
 * Starts the foundation SDK and fills its user data with what is known at start: the device id,
 * the city of the driver info and, when a driver is logged in and the account is cached, the
 * driver's ids.
 */
class FoundationProviderImpl @Inject constructor(
    private val context: Context,
    private val loginRepository: ILoginRepository,
    private val driverAccountService: DriverAccountService,
    private val driverInfo: DeliveryRequest,
) : FoundationInitializer {

    override fun init(application: Application) {
        FoundationSdk.init(application, false)
        val userData = FoundationSdk.getUserData()
        userData.deviceId = DeviceInfoHelper.getDeviceId(context)
        userData.cityId = driverInfo.title
        userData.bizCityId = driverInfo.title
        if (loginRepository.getCurrentUser() != null) {
            // No account is cached before the first fetch after login.
            runCatching { driverAccountService.getAccountInfo() }.getOrNull()?.let { account ->
                userData.accountId = account.driverId.toString()
                userData.accountFid = account.driverFid
                userData.userId = account.driverFid
            }
        }
    }
}
