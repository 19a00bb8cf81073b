/*
 * Shows a system notification for a rule-model push whether it arrives in the foreground or the
 * background; other handle types are ignored. The push data is not type-checked. The extras carry
 * the RuleModelActionData object as click-action data, plus a tapped event built from the push and
 * its raw text. The title, content and sound come from the push unchanged.
 */
package app.driver

import javax.inject.Inject

import android.content.Context
import androidx.core.os.bundleOf
import app.driver.NotificationLauncher.NotificationData
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.RuleModelActionData
import com.garterio.common_android.push.data.PushObject

class RuleModelPushHandler @Inject constructor(
    private val context: Context,
    private val notificationLauncher: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper
) : IPushHandler {
    
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        rawData: String
    ) {
        when (handleType) {
            HandleType.ForegroundReceived,
            HandleType.BackgroundReceived -> {
                val bundle = bundleOf(
                    "push_click_action_data" to RuleModelActionData,
                    "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, rawData)
                )
                notificationLauncher.showNotification(
                    context,
                    NotificationData(pushObject.title, pushObject.content, pushObject.sound, bundle)
                )
            }
            else -> Unit
        }
    }
}
