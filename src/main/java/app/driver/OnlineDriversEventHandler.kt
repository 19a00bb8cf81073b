/*
 * Publishes periodic driver-status telemetry and forwards foreground changes to the event sink.
 * publishOnlineDrivers launches on the named global scope with the IO dispatcher. It checks a
 * remote-config interval against the last upload time, then reads the driver profile and works out
 * availability from login, onboarding and account data. It emits two analytics events and one
 * MqttPushLogUpload. The last upload time lives in the companion object, so every instance shares
 * one throttle.
 */
package app.driver

import app.driver.MqttEvent.MqttPushLogUpload
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnlineDriversEventHandler @Inject constructor(
    private val clock: Ticker,
    private val eventTracker: AnalyticsTracker,
    private val logger: DriverLogger,
    private val remoteConfig: KeyValueStore,
    private val driverProfile: DeliveryRequest,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val dispatchers: Triple3Holder,
    private val onboardingRepository: OnboardingRepository,
    private val accountInfoRepository: DriverAccountService,
    private val eventBus: EventSink,
    private val loginRepository: ILoginRepository,
    private val foregroundProvider: IAppForegroundBackgroundProvider,
) {

    companion object {
        /**
         * Starts at 0, so the first publish passes unless the interval is larger than the current
         * timestamp.
         */
        private var lastUploadTime = 0L
    }

    fun publishOnlineDrivers() {
        scope.launch(dispatchers.getIoContext()) {
            // Skip when the configured interval is disabled or has not elapsed since the last upload.
            val now = clock.timestamp
            val reportInterval = readOnlineDriverInterval()
            // Example: a config of 300 gives 300000; if only 120000 has passed since
            // lastUploadTime, the run returns early.
            if (reportInterval <= 0 || now - lastUploadTime < reportInterval) {
                return@launch
            }
            // A missing title becomes an empty string; the other profile fields are used as read.
            val cityId = driverProfile.title ?: ""
            val transportMode = driverProfile.description
            val wheelType = driverProfile.label
            val isOnDuty = driverProfile.isActive.toString()
            val market = driverProfile.code
            val isDriverAvailable = isDriverAvailable().toString()
            // Both analytics maps share the location and transport fields and differ only in their
            // final key.
            val onDutyDriversMap = mapOf(
                "city_id" to cityId,
                "market" to market,
                "transport_mode" to transportMode,
                "os" to "android",
                "wheel_type" to wheelType,
            ) + mapOf("on_duty" to isOnDuty)
            trackEvent(
                eventName = "onduty_drivers",
                eventParams = onDutyDriversMap.toMap()
            )
            logger.info("MqttOnlineDriversEventHandler", "onDutyDriversMap: $onDutyDriversMap")

            val availableDriverMap = mapOf(
                "city_id" to cityId,
                "market" to market,
                "transport_mode" to transportMode,
                "os" to "android",
                "wheel_type" to wheelType,
            ) + mapOf("available" to isDriverAvailable)
            trackEvent(
                eventName = "available_drivers",
                eventParams = availableDriverMap.toMap()
            )
            logger.info("MqttOnlineDriversEventHandler", "availableDriversMap: $availableDriverMap")

            // Unlike the analytics maps, this one holds a Boolean for is_active, so it goes to the
            // event sink as Map<String, Any> under the event name dev_event.
            val devEventMap = mapOf(
                "action" to "online_drivers",
                "on_duty" to isOnDuty,
                "available" to isDriverAvailable,
                "transport_mode" to transportMode,
                "is_active" to foregroundProvider.isForeground
            )
            logger.info("MqttOnlineDriversEventHandler" , "devEventMap: $devEventMap")
            eventBus.sendDescribedEvent(MqttPushLogUpload("dev_event", devEventMap))
            // Stamped only after all three emissions, so a run that throws before this line leaves
            // the throttle open for the next call.
            lastUploadTime = now
        }
    }

    fun onForegroundChanged(isForeground: Boolean) {
        // Only relays the flag as MqttConnectedProfile and does not touch the publish throttle.
        eventBus.sendEvent(MqttConnectedProfile(isForeground))
    }

    /**
     * Every tracked event goes through logPurchase with a value of 1.0 and an empty currency
     * unless the caller overrides them.
     */
    private fun trackEvent(
        eventName: String,
        valueToSum: Float = 1.0F,
        eventParams: Map<String, String>,
        currency: String = ""
    ) {
        eventTracker.logPurchase(eventName, valueToSum, eventParams, currency)
    }

    private fun readOnlineDriverInterval(): Int {
        // The long setting is narrowed to Int and multiplied by 1000 before it is compared with
        // the timestamp difference.
        return remoteConfig.getLong("GLOBAL_DRIVER_ONLINE_DRIVER_INTERVAL").toInt() * 1000
    }

    private suspend fun isDriverAvailable() : Boolean {
        // With no current user, the onboarding lookup runs with an empty token.
        val token = loginRepository.getCurrentUser()?.token ?: ""
        // A failed or null onboarding result makes the driver unavailable without reading account
        // info.
        val onboarding = onboardingRepository.getOnboarding(token).getOrNull() ?: return false
        val isOnboarded = onboarding.isOnboarded
        val accountInfo = accountInfoRepository.getAccountInfo()
        // Account status 2 or 3 blocks availability, while null account info counts as not
        // blocked.
        val accountIsInSuspendedOrRemoved = accountInfo?.accountStatus == 2 || accountInfo?.accountStatus == 3
        logger.info("MqttOnlineDriversEventHandler", "isDriverAvailable: ${isOnboarded}, ${!accountIsInSuspendedOrRemoved}")
        return isOnboarded && !accountIsInSuspendedOrRemoved
    }
}
