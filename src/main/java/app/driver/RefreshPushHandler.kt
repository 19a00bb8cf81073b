/*
 * Calls onStopped on the injected ConnectionStateListener whenever a push is received in the
 * foreground or background. Other handle types are ignored, and the push contents are never read.
 */
package app.driver

import com.garterio.common_android.push.IPushHandler
import com.garterio.common_android.push.data.PushObject
import javax.inject.Inject

class RefreshPushHandler @Inject constructor(
    private val refresher: ConnectionStateListener
) : IPushHandler {

    override fun onPushReceived(
        pushObject: PushObject,
        handleType: IPushHandler.HandleType,
        source: String
    ) {
        when (handleType) {
            IPushHandler.HandleType.ForegroundReceived,
            IPushHandler.HandleType.BackgroundReceived -> {
                refresher.onStopped()
            }
            else -> Unit
        }
    }
}
