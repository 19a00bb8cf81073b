/*
 * Builds a fresh map of common properties for sensor tracking on every get() call, reading the
 * login, account, launch, delivery-mode, trip and session sources at call time and caching
 * nothing. Several values become empty strings when their source is null. The delivery_mode value
 * depends on the login state, the scheduled flag and the current delivery mode.
 */
package com.garterio.lib_common.tracking.sensor

import app.driver.DeliveryModeRepository
import app.driver.DeliveryRequest
import app.driver.DriverAccountService
import app.driver.DriverTripInfo
import javax.inject.Inject
import app.driver.LaunchRepository
import app.driver.LoginSessionManager
import app.driver.MapProvider
import app.driver.getLoginState
import app.driver.getUpdatedAt
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.login.LoginState

class SensorCommonPropertiesProviderImpl @Inject constructor(
    private val loginRepository: ILoginRepository,
    private val driverAccountRepository: DriverAccountService,
    private val driverInfoProvider: DeliveryRequest,
    private val dMetaRepository: LaunchRepository,
    private val deliveryPlusRepository: DeliveryModeRepository,
    private val appConfigProvider: DriverTripInfo,
    private val loginSessionManager: LoginSessionManager
) : MapProvider {

    /**
     * Nothing is reused between calls. getAccountInfo is queried again for driver and vehicle
     * entries rather than reusing accountInfo.
     */
    override fun get(): Map<String, Any> {
        val loginCache = loginRepository.getCurrentUser()
        val countryCode = driverInfoProvider.getUpdatedAt().orEmpty()
        val accountInfo = driverAccountRepository.getAccountInfo()
        // The account's cityId wins. If the account info or its cityId is null, the cached user's
        // countryId is used, and with both null the value is "".
        val cityId = (accountInfo?.cityId ?: loginCache?.countryId)?.toString().orEmpty()
        // The country is the part before the first "_" of the city value
        val countryParts = if (countryCode.isNotEmpty()) countryCode.split("_") else listOf("")
        val loginState = loginSessionManager.getLoginState().value
        val deliveryMode = deliveryPlusRepository.currentDeliveryMode()
        // A logged-out state gives "". Logged in with a null cache or an unscheduled user gives
        // "core". Otherwise the current delivery mode decides, and null gives "".
        val garteRioMode = when {
            loginState != LoginState.LOGGED_IN -> ""
            loginCache?.isScheduled != true -> "core"
            else -> when (deliveryMode) {
                null -> ""
                DeliveryMode.NORMAL -> "core"
                DeliveryMode.PLUS -> "plus"
            }
        }

        return mapOf(
            "city" to countryCode,
            "city_id" to cityId,
            "country" to countryParts.first(),
            "country_id" to appConfigProvider.remark,
            "language" to appConfigProvider.note,
            "data_center" to (dMetaRepository.getLaunchData()?.phone ?: ""),
            "driver_id" to (driverAccountRepository.getAccountInfo()?.driverId?.toString().orEmpty()),
            "env" to appConfigProvider.plateNumber,
            "delivery_mode" to garteRioMode,
            "vehicle_type" to (driverAccountRepository.getAccountInfo()?.physicsVehicleName ?: ""),
            "physics_vehicle_id" to (driverAccountRepository.getAccountInfo()?.physicsVehicleId?.toString().orEmpty()),
            "is_gps_success" to appConfigProvider.isFavorite
        )
    }
}
