/*
 * Starts the Sensors Analytics SDK against the given server URL and identifies it with the device
 * id, timing the whole setup with a Firebase Performance trace. After startup it installs a
 * track-event callback that forwards each tracked event to SensorsEventObserver. It then registers
 * a platform super property, enables start and end auto-tracking and records app installation, and
 * each of these steps logs the exceptions it catches instead of rethrowing them.
 */
package app.driver

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class SensorsAnalyticsInitializer @Inject constructor(
        private val context: Context,
        private val logger: DriverLogger,
) {
    fun initialize(deviceId: String, sensorAnalyticsUrl: String) {
        val trace: Trace = FirebasePerformance.startTrace("initSensorsAnalytics")
        // Auto-track types are bit flags combined with or, and crash tracking is enabled on the
        // same options object.
        val options = SAConfigOptions(sensorAnalyticsUrl)
                .setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_CLICK
                        or SensorsAnalyticsAutoTrackEventType.APP_START
                        or SensorsAnalyticsAutoTrackEventType.APP_END
                        or SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN)
                .enableTrackAppCrash()
        // The SDK is started first so that the sharedInstance calls below act on the configured
        // instance.
        SensorsDataAPI.startWithConfigOptions(context, options)
        SensorsDataAPI.sharedInstance().identify(deviceId)
        SensorsDataAPI.sharedInstance().setTrackEventCallBack { eventName, properties -> onTrackEvent(eventName, properties) }

        // Each helper logs and swallows the exceptions it catches, so such a failure does not skip
        // the later steps or trace.stop.
        registerSuperProperties()
        enableAutoTrack()
        trackAppInstall()
        trace.stop()
    }

    /**
     * Returns true for every event after forwarding it, so the callback observes events rather
     * than filtering them.
     */
    private fun onTrackEvent(eventName: String, properties: JSONObject): Boolean {
        SensorsEventObserver.onEventTracked(eventName, properties)
        return true
    }

    private fun registerSuperProperties() {
        try {
            val superProperties = JSONObject()
            // As a super property, platform_type is attached by the SDK to the events it tracks
            // afterwards.
            superProperties.put("platform_type", "Android")
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties)
        } catch (exception: JSONException) {
            logger.warn(exception, "SensorsDataAPI registerSuperProperties failed")
        }
    }

    private fun trackAppInstall() {
        try {
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall")
        } catch (exception: Exception) {
            logger.warn(exception, "SensorsDataAPI trackInstallation failed")
        }
    }

    private fun enableAutoTrack() {
        try {
            // Only APP_START and APP_END are passed here, fewer than the four types set in the
            // config options.
            val appAutoTrackEventTypeList = ArrayList<SensorsDataAPI.AutoTrackEventType>()
            appAutoTrackEventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START)
            appAutoTrackEventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END)
            SensorsDataAPI.sharedInstance().enableAutoTrack(appAutoTrackEventTypeList)
        } catch (exception: Exception) {
            logger.warn(exception, "SensorsDataAPI enableAutoTrack failed")
        }
    }
}
