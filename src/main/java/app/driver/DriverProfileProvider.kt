/*
 * Exposes driver profile values by reading the stored account info first and falling back to the
 * current login user. Nothing is cached, so every property read queries the stores again. The
 * title getter also records which source supplied the city.
 */
package app.driver

import com.garterio.app_common.entity.DriverAccountInfo
import com.garterio.global.driver.common.entity.LatLng
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import javax.inject.Inject

class DriverProfileProvider @Inject constructor(
    private val locationProvider: LocationStore,
    private val accountStore: DriverAccountService,
    private val loginRepository: ILoginRepository,
    private val cityPreferences: LoginSourceTracker
) : DeliveryRequest {

    /**
     * The wrapper is rebuilt from the account store on each call.
     */
    private fun loadAccountInfo(): DriverAccountInfo? =
        DriverAccountInfo.getInstance(accountStore.getAccountInfo())

    private fun getLoginInfo(): DriverLoginInfo? = loginRepository.getCurrentUser()

    /**
     * The account phone number is preferred. If there is none, the login token is used, and an
     * empty string if both are missing.
     */
    override val addressLine: String get() {
        return loadAccountInfo()?.phoneNo ?: getLoginInfo()?.token.orEmpty()
    }

    /**
     * Derived from the UTF-8 bytes of addressLine, so it changes whenever the phone or token
     * source changes.
     */
    override val createdAt: String get() =
        addressLine.toByteArray(Charsets.UTF_8).let { ByteHashing.hash(it) }

    override val title: String get() {
        val info = loadAccountInfo()

        // A cityId of 0 counts as missing. For example, cityId 0 records the login-data source and
        // returns the login countId, while cityId 42 records the account source and returns "42".
        val cityValue = if (info?.cityId == null || info.cityId == 0) {
            cityPreferences.setFromLoginData()
            getLoginInfo()?.countryId?.toString()
        } else {
            cityPreferences.setFromDriverAccount()
            info.cityId.toString()
        }

        // This is logged even when cityValue is null, before it is turned into an empty string.
        cityPreferences.logAccountSource(cityValue)

        return cityValue.orEmpty()
    }

    override val code: String get() = loadAccountInfo()?.cityName.orEmpty()
    override val contactName: String get() = loadAccountInfo()?.driverId?.toString().orEmpty()
    override val id: String get() = loadAccountInfo()?.driverFid.orEmpty()
    /**
     * A missing location becomes the coordinate 0,0 rather than null.
     */
    override val location: LatLng get() = locationProvider.getLocation() ?: LatLng(0.0, 0.0)
    override val deliveryMode: DeliveryMode? get() = getLoginInfo()?.deliveryMode
    override val label: String get() = getLoginInfo()?.note ?: ""
    /**
     * These last three read the raw account info directly instead of the DriverAccountInfo
     * wrapper.
     */
    override val description: String get() = accountStore.getAccountInfo()?.transportMode ?: ""
    override val isActive: Boolean get() = accountStore.getAccountInfo()?.onDuty() ?: false
    override val updatedAt: String get() =
        accountStore.getAccountInfo()?.cityCode ?: loginRepository.getCurrentUser()?.phone.orEmpty()
}
