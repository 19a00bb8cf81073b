/*
 * Handles a push announcing that the driver was assigned to a fleet vehicle. In the foreground it
 * shows a fleet-status dialog built from the push's dialog title and message. That dialog is
 * launched on the IO dispatcher in the injected GlobalScope, so the call returns at once. In the
 * background it posts a system notification that opens the splash/main activity. Other data or
 * handle types do nothing.
 */
package app.driver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garterio.app_common.invoke.Invoke
import com.garterio.app_common.push.NotificationBarManager
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.FleetAssignVehicle
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FleetAssignPushHandler @Inject internal constructor(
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
        // Any other data type returns early without touching the UI.
        val fleetData = pushObject.data as? FleetAssignVehicle ?: return
        if (type == IPushHandler.HandleType.ForegroundReceived) {
            scope.launch(dispatcherProvider.io) {
                // The operation uuid is passed as the request id, and the confirm button uses the
                // shared "got it" string resource.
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
            val launcher = Intent(
                context, Invoke.getInstance().splashMainClazz
            )
            // Together these flags reuse a running instance of the target activity and clear
            // activities stacked above it, rather than starting a new copy.
            launcher.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle = Bundle()
            // Index 0 travels to the launched activity as an extra; how it is read lies with that
            // activity.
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
