/*
 * Turns a new-mission push into a system notification on both foreground and background receipt.
 * On foreground receipt it first posts an empty string on the default EventBus under
 * "push_dimission_new". Other handle types, and pushes whose data is not DMission2New, are
 * ignored. All work runs synchronously on the caller's thread.
 */
package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.DMission2NewPCData
import com.garterio.common_android.push.data.DMission2New
import com.garterio.common_android.push.data.PushObject
import org.simple.eventbus.EventBus
import javax.inject.Inject
import androidx.core.os.bundleOf

class MissionNewPushHandler @Inject constructor(
    private val context: Context,
    private val navigator: NotificationLauncher,
    private val tappedEventHelper: PushTappedEventHelper,
) : IPushHandler {
    override fun onPushReceived(pushObject: PushObject, handleType: HandleType, protocol: String) {
        val newMission = pushObject.data as? DMission2New ?: return

        when (handleType) {
            HandleType.ForegroundReceived,
            HandleType.BackgroundReceived -> {
                // Both receipt types share one notification path; only the event post depends on
                // foreground receipt, and it happens before the notification is shown.
                if (handleType == HandleType.ForegroundReceived) {
                    EventBus.getDefault()
                            .post("", "push_dimission_new")
                }

                val bundle = bundleOf(
                    "push_click_action_data" to DMission2NewPCData(
                        missionId = newMission.missionId.toString(),
                        status = newMission.status,
                        missionRef = newMission.missionRef,
                        pid = newMission.pid,
                        type = newMission.type,
                    ),
                    "push_tapped_data" to tappedEventHelper.createTappedEvent(pushObject, protocol),
                )

                navigator.showNotification(
                    context,
                    NotificationLauncher.NotificationData(
                        title = pushObject.title,
                        content = pushObject.content,
                        sound = pushObject.sound,
                        extras = bundle,
                    ),
                )
            }

            else -> { /* ignore */
            }
        }
    }
}
