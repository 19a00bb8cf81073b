/*
 * Shows a plain system notification for a failed pickup-sign push, and only when it arrives in the
 * background; foreground and other handle types do nothing. The push data must be
 * OrderSignPickupFail, or the handler returns at once. The notification takes the push's title,
 * content and sound and carries no extras bundle.
 */
package app.driver

import javax.inject.Inject

import android.content.Context
import app.driver.NotificationLauncher.NotificationData
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.IPushHandler.HandleType
import com.garterio.common_android.push.data.OrderSignPickupFail
import com.garterio.common_android.push.data.PushObject

class OrderSignPickupFailPushHandler @Inject constructor(
    private val context: Context,
    private val notificationLauncher: NotificationLauncher
) : IPushHandler {
    
    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        rawData: String
    ) {
        val parsedData = pushObject.data as? OrderSignPickupFail ?: return
        
        val encodeDataTitle = pushObject.title
        val encodeDataBody = pushObject.content
        val sound = pushObject.sound
        
        when (handleType) {
            HandleType.BackgroundReceived -> {
                notificationLauncher.showNotification(
                    context,
                    NotificationData(encodeDataTitle, encodeDataBody, sound, null)
                )
            }
            else -> Unit
        }
    }
}
