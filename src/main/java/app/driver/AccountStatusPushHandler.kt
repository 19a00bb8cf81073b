/*
 * Handles an account status-change push. In the foreground it only runs the status processing. In
 * the background it first posts a system notification whose extras hold the whole push encoded as
 * JSON under "data", then runs the same processing. Processing launches two use cases in order on
 * the injected global scope, then posts an EventBus event with an empty payload tagged
 * "push_sbc_account_status_change". That event is posted as soon as the coroutine is launched, not
 * after the use cases finish.
 */
package app.driver

import javax.inject.Inject
import javax.inject.Named

import android.content.Context
import android.os.Bundle
import app.driver.NotificationLauncher.NotificationData
import app.driver.ReceiveSBCAccountStatusChangeNotificationUseCase.SBCAccountStatusChangeInput
import com.garterio.app_common.R
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.data.PushObject
import com.garterio.lib_common.utils.GlobalUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.simple.eventbus.EventBus
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase

class AccountStatusPushHandler @Inject constructor(
    private val context: Context,
    private val accountRepository: ConsumeSBCAccountStatusChangeNotificationUseCase,
    private val closePageUseCase: ReceiveSBCAccountStatusChangeNotificationUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    @Named("GlobalScope") private val globalScope: CoroutineScope,
    private val serializer: Json,
    private val navigator: NotificationLauncher
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        rawData: String
    ) {
        // Any handle type other than the two listed is ignored, so nothing is shown or processed
        // for it.
        when (handleType) {
            HandleType.ForegroundReceived -> {
                processAccountStatus(pushObject)
            }

            HandleType.BackgroundReceived -> {
                navigator.showNotification(
                    context,
                    NotificationData(
                        pushObject.title,
                        pushObject.content,
                        pushObject.sound,
                        Bundle().apply {
                            // Every PushObject field ends up in the notification bundle as one
                            // JSON string. Encoding throws if the injected Json instance cannot
                            // serialize PushObject.
                            putString(
                                "data",
                                serializer.encodeToString<PushObject>(pushObject)
                            )
                        }
                    )
                )
                processAccountStatus(pushObject)
            }
            else -> Unit
        }
    }

    private fun processAccountStatus(
        pushObject: PushObject,
    ) {
        // Both use-case calls run inside one coroutine on the provider's context, so the receive
        // call starts only after the consume call has returned.
        globalScope.launch(coroutineContextProvider.context()) {
            accountRepository()
            closePageUseCase(
                SBCAccountStatusChangeInput(
                    title = pushObject.title,
                    content = pushObject.content,
                    buttonText = GlobalUtils.getContext().getString(R.string.home_close_page),
                    seqId = pushObject.seqId
                )
            )
        }
        EventBus.getDefault().post("", "push_sbc_account_status_change")
    }
}
