/*
 * Handles generic Notification pushes. In the foreground it posts a map of the push title and
 * content under the "push_notification" EventBus tag. In the background it shows a system
 * notification whose extras hold the entire PushObject, encoded as JSON, under "data". Pushes
 * whose data is not a Notification are ignored.
 */
package app.driver

import android.content.Context
import android.os.Bundle
import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.Notification
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.simple.eventbus.EventBus

internal class NotificationPushHandler @Inject constructor(
    private val context: Context,
    private val serializer: Json,
    private val pushRouter: NotificationLauncher
) : IPushHandler {
	override fun onPushReceived(
		pushObject: PushObject,
		handleType: IPushHandler.HandleType,
		source: String
	) {
		(pushObject.data as? Notification)?.let {
			when (handleType) {
				IPushHandler.HandleType.ForegroundReceived -> {
					// The push content is published under the map key "message", not "content", so
					// subscribers must read that key.
					EventBus.getDefault().post(
						hashMapOf(
						"title" to pushObject.title,
						"message" to pushObject.content
					),
						"push_notification")
				}
				IPushHandler.HandleType.BackgroundReceived -> {
					pushRouter.showNotification(
						context = context,
						NotificationLauncher.NotificationData(
							title = pushObject.title,
							content = pushObject.content,
							sound = pushObject.sound,
							extras = Bundle().also {
								// The whole PushObject is serialized, not just its data, using the
								// injected Json instance, so PushObject must be serializable by
								// that instance.
								it.putString(
									"data",
									serializer.encodeToString(pushObject)
								)
							}
						)
					)
				}
			}
		}
	}
}
