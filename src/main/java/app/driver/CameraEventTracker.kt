/*
 * Turns camera screen actions into analytics events and sends them to the EventSink. Each public
 * track method maps its enum arguments to lowercase strings and puts them in a mutable map. It
 * then passes the event name and map through createEvent into a CameraEvent, which adds
 * screen_name before sending. The tracker holds no state besides the sink, so its methods can be
 * called in any order.
 */
package app.driver

import com.garterio.lib_common.camera.CameraDirection
import com.garterio.lib_common.camera.CameraOrientation
import com.garterio.lib_common.camera.FlashLightState
import javax.inject.Inject

class CameraEventTracker @Inject constructor(
    private val analytics: EventSink,
) {
    fun trackViewed() {
        val event = createEvent("inapp_camera_view")
        analytics.sendDescribedEvent(event)
    }

    /**
     * Sends one event with two keys. For example, PORTRAIT and FRONT give orientation=portrait and
     * direction=front, plus the screen_name that CameraEvent adds.
     */
    fun trackCaptured(orientation: CameraOrientation, direction: CameraDirection) {
        val orientationStr = when (orientation) {
            CameraOrientation.PORTRAIT -> "portrait"
            CameraOrientation.LANDSCAPE -> "landscape"
        }

        val directionStr = when (direction) {
            CameraDirection.BACK -> "back"
            CameraDirection.FRONT -> "front"
        }

        val data = mutableMapOf<String, Any>().apply {
            this["orientation"] =
                orientationStr
            this["direction"] =
                directionStr
        }

        val event = createEvent("inapp_camera_captured", data)
        analytics.sendDescribedEvent(event)
    }

    fun trackConfirmed() {
        val event = createEvent("inapp_camera_confirmed")
        analytics.sendDescribedEvent(event)
    }

    fun trackBack() {
        val event = createEvent("inapp_camera_back")
        analytics.sendDescribedEvent(event)
    }

    fun trackFlash(flashLightState: FlashLightState) {
        // This when is an expression over an enum, so it must cover every value: a new
        // FlashLightState fails to compile until it is mapped here.
        val stateStr = when (flashLightState) {
            FlashLightState.ON -> "on"
            FlashLightState.OFF -> "off"
            FlashLightState.AUTO -> "auto"
        }

        val data = mutableMapOf<String, Any>(
            "flash_light_state" to stateStr
        )

        val event = createEvent("inapp_camera_flash", data)
        analytics.sendDescribedEvent(event)
    }

    fun trackSwitch(direction: CameraDirection) {
        val directionStr = when (direction) {
            CameraDirection.BACK -> "back"
            CameraDirection.FRONT -> "front"
        }

        val data = mutableMapOf<String, Any>(
            "direction" to directionStr
        )

        val event = createEvent("inapp_camera_switch", data)
        analytics.sendDescribedEvent(event)
    }

    fun trackRetake() {
        val event = createEvent("inapp_camera_retake")
        analytics.sendDescribedEvent(event)
    }

    /**
     * The default map is created fresh on each call, so events sent without data never share the
     * map that CameraEvent writes into.
     */
    private fun createEvent(
        addTripPickupEventName: String,
        eventData: MutableMap<String, Any> = mutableMapOf(),
    ): EventDescriptor {
        return CameraEvent(
            eventName = addTripPickupEventName,
            eventData = eventData,
        )
    }

    class CameraEvent(
        override val eventName: String,
        eventData: MutableMap<String, Any>,
    ) : EventDescriptor {
        override val eventData: Map<String, Any>

        /**
         * Writes into the caller's map before exposing it as read-only, so a caller key named
         * screen_name is replaced by this value.
         */
        init {
            // Every camera event is tagged with the camera screen
            eventData["screen_name"] = "inapp_camera"
            this.eventData = eventData
        }
    }

    companion object
}
