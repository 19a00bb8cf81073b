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
        eventSink.sendDescribedEvent(
            MissionEvent.MissionPushTapped(
                ref = data.missionId,
                pAct = data.status,
                uid = data.pid.toString(),
                mConType = data.type,
                src = "mission_release"
            )
        )
        if (data.missionRef.isNotBlank()) {
            EventBus.getDefault().post(data.missionRef, "event_go_to_mission_page")
        } else {
            EventBus.getDefault().post(2, "event_switch_home_tab")
        }
    }
}
