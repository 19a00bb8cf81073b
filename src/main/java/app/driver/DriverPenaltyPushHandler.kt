/*
 * Handles penalty-change pushes only while the driver is logged in. A coroutine reports the push
 * sequence id to CancelPenaltyNotifier as a foreground or background receipt, and shows a
 * notification for background pushes. In every case it then posts an empty string on the default
 * EventBus under "push_driver_penalty_changed". The type of pushObject.data is never checked here.
 */
package app.driver

import android.content.Context
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.CancellationPenaltyChangedPcData
import com.garterio.common_android.push.data.PushObject
import com.garterio.lib_common.login.LoginState
import kotlinx.coroutines.CoroutineScope
import org.simple.eventbus.EventBus
import javax.inject.Inject
import javax.inject.Named
import androidx.core.os.bundleOf

class DriverPenaltyPushHandler @Inject constructor(
    private val context: Context,
    private val penaltyRepository: CancelPenaltyNotifier,
    private val loginManager: LoginStateProvider,
    private val coroutineProvider: CoroutineContextProvider,
    @Named("GlobalScope") private val scope: CoroutineScope,
    private val navigator: NotificationLauncher,
    private val tappedEventHelper: PushTappedEventHelper
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        protocol: String
    ) {
        // Login state is read once, synchronously, before launching. Pushes that arrive while not
        // logged in are dropped entirely, with no notification and no event.
        if (loginManager.loginState.value != LoginState.LOGGED_IN) return
        CoroutineLauncher.launch(scope, coroutineProvider.dispatcherContext) {
            when (handleType) {
                HandleType.ForegroundReceived -> {
                    penaltyRepository.notifyForeground(pushObject.seqId)
                    notifyDriverAppDataRefresh()
                }

                HandleType.BackgroundReceived -> {
                    penaltyRepository.notifyBackground(pushObject.seqId)
                    showSimpleNotification(pushObject, protocol)
                    notifyDriverAppDataRefresh()
                }

                else -> notifyDriverAppDataRefresh()
            }
        }
    }

    /**
     * This is called from all three branches, so subscribers to this tag hear of every penalty
     * push that passes the login check.
     */
    private fun notifyDriverAppDataRefresh() {
        EventBus.getDefault()
            .post("", "push_driver_penalty_changed")
    }

    private fun showSimpleNotification(pushObject: PushObject, protocol: String) {
        // The click data carries only the sequence id, so the tap target gets nothing else from
        // the push payload.
        val pcData = CancellationPenaltyChangedPcData(
            seqId = pushObject.seqId
        )
        val bundle = bundleOf(
            "push_click_action_data" to pcData,
            "push_tapped_data" to tappedEventHelper.createTappedEvent(pushObject, protocol)
        )

        navigator.showNotification(
            context,
            NotificationLauncher.NotificationData(
                title = pushObject.title,
                content = pushObject.content,
                sound = pushObject.sound,
                extras = bundle,
            )
        )
    }
}
