package app.driver

import javax.inject.Inject

import android.content.Context
import androidx.core.os.bundleOf
import app.driver.NotificationLauncher.NotificationData
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.RearPayPCData
import com.garterio.common_android.push.data.PushObject
import com.garterio.common_android.push.data.RearPay
import org.simple.eventbus.EventBus

class RearPayReceivedPushHandler @Inject constructor(
    private val context: Context,
    private val notificationLauncher: NotificationLauncher,
    private val pushTappedEventHelper: PushTappedEventHelper
) : IPushHandler {
    
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        rawData: String
    ) {
        val parsedData = pushObject.data as? RearPay ?: return
        
        val encodeDataTitle = pushObject.title
        val encodeDataBody = pushObject.content
        val sound = pushObject.sound
        
        when (handleType) {
            HandleType.ForegroundReceived -> {
                EventBus.getDefault().post(parsedData.category, "push_rear_pay")
            }
            HandleType.BackgroundReceived -> {
                val bundle = bundleOf(
                    "push_click_action_data" to RearPayPCData(parsedData.category),
                    "push_tapped_data" to pushTappedEventHelper.createTappedEvent(pushObject, rawData)
                )
                notificationLauncher.showNotification(
                    context,
                    NotificationData(encodeDataTitle, encodeDataBody, sound, bundle)
                )
            }
            else -> Unit
        }
    }
}
