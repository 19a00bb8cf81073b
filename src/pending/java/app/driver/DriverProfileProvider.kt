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

    private fun loadAccountInfo(): DriverAccountInfo? =
        DriverAccountInfo.getInstance(accountStore.getAccountInfo())

    private fun getLoginInfo(): DeliveryRequest2? = loginRepository.getCurrentUser()

    override fun getAddressLine(): String? {
        // The account phone number wins; the login token is used only when there is no account
        // info or its phone number is null.
        return loadAccountInfo()?.phoneNo ?: getLoginInfo()?.getToken()
    }

    /**
     * Hashes the UTF-8 bytes of whatever getAddressLine returns, so the result follows the same
     * account-then-login fallback and is null when both are null.
     */
    override fun getCreatedAt(): String? =
        getAddressLine()?.toByteArray(Charsets.UTF_8)?.let { ByteHashing.hash(it) }

    override fun getTitle(): String? {
        val info = loadAccountInfo()

        // A city id of 0 counts as unset, the same as a missing one, and switches the source to
        // login data.
        val cityValue = if (info?.cityId == null || info.cityId == 0) {
            cityPreferences.setFromLoginData()
            getLoginInfo()?.getCountryId()?.toString()
        } else {
            cityPreferences.setFromDriverAccount()
            info.cityId.toString()
        }

        // Logged on both branches, so the source recorded just above always matches the value
        // returned, including null.
        cityPreferences.logAccountSource(cityValue)

        return cityValue
    }

    override fun getCode(): String? = loadAccountInfo()?.cityName
    override fun getContactName(): String? = loadAccountInfo()?.driverId?.toString()
    override fun getId(): String? = loadAccountInfo()?.driverFid
    /**
     * Falls back to 0,0 when no location is stored, so callers never receive null.
     */
    override fun getLocation(): LatLng = locationProvider.getLocation() ?: LatLng(0.0, 0.0)
    override fun getDeliveryMode(): DeliveryMode? = getLoginInfo()?.getDeliveryMode()
    override fun getLabel(): String = getLoginInfo()?.getNote() ?: ""
    override fun getDescription(): String = accountStore.getAccountInfo()?.transportMode ?: ""
    override fun isActive(): Boolean = accountStore.getAccountInfo()?.onDuty() ?: false
    override fun getUpdatedAt(): String? =
        accountStore.getAccountInfo()?.cityCode ?: loginRepository.getCurrentUser()?.getPhone()
}
