/*
 * Handles an approved ride-hailing push received in the foreground or background. It posts the
 * status-update event, shows a notification when the RideHailingRequestApproved data has a uri,
 * and then sends analytics. The analytics parameters combine account info from
 * DriverAccountService with language and country from DriverTripInfo. Every event name goes to
 * both EventSink and AnalyticsEventListener.
 */
package app.driver

import android.content.Context
import androidx.core.os.bundleOf
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.RideHailingRequestPCData
import com.garterio.common_android.push.data.PushObject
import com.garterio.common_android.push.data.RideHailingRequestApproved
import javax.inject.Inject
import org.simple.eventbus.EventBus

class RideHailingApprovedHandler @Inject constructor(
    private val context: Context,
    private val navigator: NotificationLauncher,
    private val analyticsTracker: EventSink,
    private val analyticsSender: AnalyticsEventListener,
    private val driverAccountInfoRepository: DriverAccountService,
    private val regionalInfo: DriverTripInfo,
    private val tappedEventHelper: PushTappedEventHelper
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        val rideHailingStatus = pushObject.data as? RideHailingRequestApproved
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived,
            IPushHandler.HandleType.BackgroundReceived -> {
                EventBus.getDefault().post("", "push_ride_hailing_status_update")
                // A missing uri only skips the notification. Unlike the revoking handler,
                // execution continues on to tracking.
                rideHailingStatus?.uri?.let { uri ->
                    navigator.showNotification(
                        context,
                        NotificationLauncher.NotificationData(
                            title = pushObject.title,
                            content = pushObject.content,
                            sound = pushObject.sound,
                            extras = bundleOf(
                                "push_click_action_data" to RideHailingRequestPCData(
                                    RideHailingRequestPCData.Type.RH_APPROVED,
                                    uri
                                ),
                                "push_tapped_data" to tappedEventHelper.createTappedEvent(pushObject, source)
                            )
                        )
                    )
                }
                // Tracking runs on every foreground or background receipt, whatever the data type
                // and whether or not a uri was present.
                trackRideApplyVerify()
            }
            else -> Unit
        }
    }

    private fun trackRideApplyVerify() {
        val info = driverAccountInfoRepository.getAccountInfo()
        // With no account info or no wheel type, this is unclassified. The vehicle and city ids
        // below become empty strings when account info is missing.
        val wheelType = info?.wheelType ?: ANALYTIC_UNCLASSIFIED
        val parameters = mapOf(
            "wheel_type" to wheelType,
            "vehicle_type_id" to info?.physicsVehicleId?.toString().orEmpty(),
            "device_type" to DEVICE_TYPE,
            "language" to regionalInfo.getLanguage(),
            "country_id" to regionalInfo.getCountry(),
            "city_id" to info?.cityId?.toString().orEmpty()
        )
        // Each call reports the generic event and a wheel-type event. For example, L4W sends
        // ride_apply_verify, ride_apply_verify_L4W and ride_apply_verify_4W. A missing type sends
        // ride_apply_verify and ride_apply_verify_unclassified.
        trackEvent(EVENT_NAME_RIDE_APPLY_VERIFY, parameters)
        trackEvent("${EVENT_NAME_RIDE_APPLY_VERIFY}_${wheelType}", parameters)
        // Both four-wheel types are also reported under a combined 4W event
        if (wheelType == "L4W" || wheelType == "S4W") {
            trackEvent("${EVENT_NAME_RIDE_APPLY_VERIFY}_4W", parameters)
        }
    }

    /**
     * Sends the same name and parameters twice: as an MmpEvent to the EventSink, and as a
     * CampaignRegistrationEvent to the AnalyticsEventListener.
     */
    private fun trackEvent(event: String, params: Map<String, String>) {
        analyticsTracker.sendDescribedEvent(MmpEvent.ReceivedMmpEventFromWeb(event, params))
        analyticsSender.onEvent(AnalyticsEvent.CampaignRegistrationEvent(event, params))
    }

    companion object {
        private const val EVENT_NAME_RIDE_APPLY_VERIFY = "ride_apply_verify"
        private const val DEVICE_TYPE = "android"
        private const val ANALYTIC_UNCLASSIFIED = "unclassified"
    }
}
