/*
 * Handles a push saying the driver was removed from a fleet vehicle. It follows the assign
 * handler's foreground dialog and background notification paths. Before either path, it cancels
 * the reminder for the order in category and broadcasts that uuid on the global EventBus under
 * "push_order_cancel_by_ap", the same tag the reassign handler uses. Other handle types do
 * nothing, not even the reminder cancellation.
 */
package app.driver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garterio.app_common.invoke.Invoke
import com.garterio.app_common.push.NotificationBarManager
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.FleetUnassignVehicle
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.simple.eventbus.EventBus

class FleetUnassignPushHandler @Inject internal constructor(
    private val context: Context,
    private val dialogHelper: ReceiveDriverFleetStatusNotificationUseCase,
    private val dispatcherProvider: CoroutineContextProvider,
    @param:Named("GlobalScope")
    private val scope: CoroutineScope
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        type: IPushHandler.HandleType,
        source: String
    ) {
        // Other data types return early. After this line pushObject.data is smart-cast, so
        // pushObject.data.category and fleetData read the same object.
        val fleetData = pushObject.data as? FleetUnassignVehicle ?: return
        if (type == IPushHandler.HandleType.ForegroundReceived) {
            // The cancel and the broadcast run synchronously before the dialog coroutine starts,
            // so subscribers hear of the unassignment before the dialog can appear.
            ReminderScheduler.getInstance().cancelReminder(pushObject.data.category)
            EventBus.getDefault().post(pushObject.data.category, "push_order_cancel_by_ap")
            scope.launch(dispatcherProvider.io) {
                dialogHelper.execute(
                    ReceiveDriverFleetStatusNotificationUseCase.FleetNotificationInput(
                        title = fleetData.dialog.title,
                        message = fleetData.dialog.message,
                        confirmText = context.getString(
                            com.garterio.app_common.R.string.app_common_dialog_error_got_it
                        ),
                        requestId = fleetData.operationUuid
                    )
                )
            }
        } else if (type == IPushHandler.HandleType.BackgroundReceived) {
            // The background path repeats the same cancel and broadcast before posting the
            // notification, so both delivery types leave the reminder and subscribers in the same
            // state.
            ReminderScheduler.getInstance().cancelReminder(pushObject.data.category)
            EventBus.getDefault().post(pushObject.data.category, "push_order_cancel_by_ap")
            // This is the same launch intent as the assign handler: tapping reopens the existing
            // splash/main activity with main_index 0 instead of stacking a new one.
            val launcher = Intent(
                context, Invoke.getInstance().splashMainClazz
            )
            launcher.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle = Bundle()
            bundle.putInt("main_index", 0)
            launcher.putExtras(bundle)
            NotificationBarManager.getInstance().sendNotification(
                com.garterio.app_common.R.drawable.ic_stat_ic_notification,
                pushObject.title,
                pushObject.content,
                pushObject.sound,
                true,
                false,
                true,
                launcher
            )
        }
    }
}
