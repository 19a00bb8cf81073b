package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.push.clickaction.data.InAppMessagePCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.global.driver.domain.task.InAppMessageTask
import javax.inject.Inject

/**
 * A tapped in-app message notification opens the message screen with the task the main screen
 * builds from a foreground in-app message (MainActivity.onReceiverInAppMsg).
 */
internal class InAppMessageHandler @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is InAppMessagePCData) { "data is not InAppMessagePCData" }
        val message = data.inAppMessageProtocol
        val task = InAppMessageTask(
            message.messageId, message.messageType, message.content, message.title, message.uri,
            message.seconds, message.messageAttribute, message.businessTraceId, message.protocol,
        )
        ARouter.getInstance().build("/main/InAppMessageActivity")
            .withSerializable("extra_in_app_msg_push_object", task).navigation()
    }
}
