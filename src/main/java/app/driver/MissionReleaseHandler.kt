/*
 * Handles a tap on a new-mission push in two steps: it first logs a MissionPushTapped event
 * through EventSink, then posts to EventBus to move to the next screen.
 */
package app.driver

import com.garterio.common_android.push.clickaction.data.DMission2NewPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import org.simple.eventbus.EventBus
import javax.inject.Inject

internal class MissionReleaseHandler @Inject constructor(
    private val eventSink: EventSink,
) : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is DMission2NewPCData) { "data is not DMission2NewPCData" }
        // The pid is turned into a string for the event, and pushType is always mission_release.
        eventSink.sendDescribedEvent(
            MissionEvent.MissionPushTapped(
                missionId = data.missionId,
                missionStatus = data.status,
                missionPid = data.pid.toString(),
                missionType = data.type,
                pushType = "mission_release"
            )
        )
        // A non-blank missionRef opens that mission's page; a blank or whitespace-only ref falls
        // back to switching the home tab to 2.
        if (data.missionRef.isNotBlank()) {
            EventBus.getDefault().post(data.missionRef, "event_go_to_mission_page")
        } else {
            EventBus.getDefault().post(2, "event_switch_home_tab")
        }
    }
}
