/*
 * Pushes driver, device and notification state to the sensor event sink each time the login state
 * changes. init collects the login state flow on the dispatcher context from Triple3Holder.
 * Because it uses collectLatest, a newer state cancels an update that is still running. Each
 * update first flushes or names the session, then sends an AppEnvProfile, then the notification
 * events and profiles. Notification data is read fresh from the channel manager on every call, and
 * the helper keeps no state of its own.
 */
package com.garterio.lib_common.tracking.sensor

import android.os.Build
import app.driver.DriverAccountService
import app.driver.DriverTripInfo
import javax.inject.Inject
import app.driver.LaunchRepository
import app.driver.DriverLogger
import app.driver.LoginStateProvider
import app.driver.NotificationChannelManager
import app.driver.PreferenceValues
import app.driver.EventSink
import app.driver.TimeProvider
import app.driver.Triple3Holder
import com.garterio.lib_common.login.LoginState
import com.garterio.lib_common.tracking.sensor.event.NotificationSoundEvents
import com.garterio.lib_common.tracking.sensor.profile.AppEnvProfile
import com.garterio.lib_common.tracking.sensor.profile.NotificationChannelProfile
import com.garterio.lib_common.tracking.sensor.profile.NotificationProfile
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class SensorDataUpdateHelper @Inject constructor(
    private val appConfigProvider: DriverTripInfo,
    private val deviceInfoProvider: PreferenceValues,
    private val driverAccountRepository: DriverAccountService,
    private val meta2Repository: LaunchRepository,
    private val loginSession: LoginStateProvider,
    private val sensorTrackHandler: EventSink,
    private val timeProvider: TimeProvider,
    private val globalNotificationManager: NotificationChannelManager,
    private val appCoroutineDispatchers: Triple3Holder,
    private val appLogger: DriverLogger
) {
    /**
     * Does not return until the login state flow completes, so callers should launch it in a scope
     * they own.
     */
    suspend fun init() {
        withContext(appCoroutineDispatchers.getCoroutineContext()) {
            loginSession
                .loginState
                .filter {
                    // INIT is dropped, so nothing is sent before the login state is known.
                    it != LoginState.INIT
                }
                .collectLatest { loginState ->
                    updateSensorData(loginState)
                }
        }
    }

    private suspend fun updateSensorData(loginState: LoginState) {
        // A null account still leads to an AppEnvProfile below, with empty city codes and null
        // driver, fid and fleet ids.
        val accountInfo = driverAccountRepository.getAccountInfo()
        // Part of the city code before the first "_", or empty
        val fullCityCode = accountInfo
            ?.cityCode
            ?.ifEmpty { null }
            ?.split("_")
            ?.firstOrNull()
            ?: ""
        // Every non-INIT state other than LOGGED_IN flushes the sink. LOGGED_IN with a null
        // account sends no event name at all.
        if (loginState != LoginState.LOGGED_IN) {
            sensorTrackHandler.flush()
        } else if (accountInfo != null) {
            // first() suspends until the launch data flow emits. If launchFeed is null, the
            // template writes "null" before the dash.
            val launchFeed = meta2Repository.observeLaunchDataFlow().first()
            sensorTrackHandler.sendEventName(
                "${launchFeed?.phone}-${accountInfo.driverFid}"
            )
        }
        // For a cityCode of "SG_01", the second field gets "SG" and the third gets the raw
        // "SG_01". An empty cityCode gives "" in both.
        sensorTrackHandler.sendEvent(
            AppEnvProfile(
                timeProvider.uptimeMillis,
                fullCityCode,
                accountInfo?.cityCode ?: "",
                "Android",
                appConfigProvider.driverNote,
                appConfigProvider.dropoffAddress,
                appConfigProvider.vehicleModel,
                accountInfo?.driverId,
                accountInfo?.driverFid,
                accountInfo?.fleetId,
                deviceInfoProvider.ratio,
                deviceInfoProvider.override,
                deviceInfoProvider.flag
            )
        )
        // Notification state is resent on every login change, after the environment profile.
        updateNotificationSensorData()
    }

    private fun updateNotificationSensorData() {
        trackNotification()
        updateNotificationProfile()
    }

    private fun trackNotification() {
        val allowNotification = globalNotificationManager.areNotificationsEnabled
        sensorTrackHandler.sendDescribedEvent(
            NotificationSoundEvents.AllowNotification(
                enable = allowNotification
            )
        )
        // The map stays empty below API 26. If reading the channels throws, it keeps only the
        // entries collected before the failure. The event is sent in both cases.
        val notifications = mutableMapOf<String, Boolean>()
        // Notification channels exist only from Android O onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                globalNotificationManager.getChannels().forEach { channel ->
                    notifications[channel.id] = globalNotificationManager.shouldNotify(channel, allowNotification)
                }
            } catch (t: Throwable) {
                // Catching Throwable keeps a channel read failure from ending the login state
                // collection in init.
                appLogger.warn(t, "notification track error")
            }
        }
        sensorTrackHandler.sendDescribedEvent(
            NotificationSoundEvents.NotificationSounds(
                notifications
            )
        )
    }

    /**
     * Public, so notification profiles can be resent on their own, without an environment profile.
     */
    fun updateNotificationProfile() {
        sensorTrackHandler.sendEvent(getNotificationProfile())
        sensorTrackHandler.sendEvent(getNotificationChannelProfile())
    }

    private fun getNotificationProfile(): NotificationProfile {
        val allowNotification = globalNotificationManager.areNotificationsEnabled
        // This value fills notificationSoundEnabled in the profile.
        val featureOn = globalNotificationManager.isFeatureEnabled
        val soundName = globalNotificationManager.getSoundName()
        val defaultSoundName = globalNotificationManager.getDefaultSoundName()
        return NotificationProfile(
            notificationEnabled = allowNotification,
            notificationSoundEnabled = featureOn,
            generalSoundName = soundName,
            favSoundName = defaultSoundName
        )
    }

    private fun getNotificationChannelProfile(): NotificationChannelProfile {
        val notifications = mutableMapOf<String, Boolean>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Unlike trackNotification, which reads areNotificationsEnabled once, this loop
                // reads it again for each channel.
                globalNotificationManager.getChannels().forEach { channel ->
                    notifications[channel.id] = globalNotificationManager.shouldNotify(
                        channel,
                        globalNotificationManager.areNotificationsEnabled
                    )
                }
            } catch (t: Throwable) {
                appLogger.warn(t, "notification track error")
            }
        }
        return NotificationChannelProfile(notifications)
    }

}
