package app.driver

import com.garterio.app_common.R
import com.garterio.common_android.push.clickaction.data.CsChatNotificationPCData
import com.garterio.common_android.push.clickaction.data.PushClickData

internal class CsChatNotificationHandler @Injectable constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is CsChatNotificationPCData) { "data is not CsChatNotificationPCData" }
        Router.getInstance().build("/appcommon/GenesysWebActivity")
            .withString("cs_chat_url", data.csChatUrl)
            .withTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
            .navigation()
    }
}
