/*
 * Opens the GenesysWebActivity route through ARouter when a customer-service chat push is tapped,
 * handing over the push's chat URL.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.app_common.R
import com.garterio.common_android.push.clickaction.data.CsChatNotificationPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

internal class CsChatNotificationHandler @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is CsChatNotificationPCData) { "data is not CsChatNotificationPCData" }
        // The URL is passed as the cs_chat_url extra, and the bottom slide-in and slide-out
        // animations are used for the transition.
        ARouter.getInstance().build("/appcommon/GenesysWebActivity")
            .withString("cs_chat_url", data.csChatUrl)
            .withTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
            .navigation()
    }
}
