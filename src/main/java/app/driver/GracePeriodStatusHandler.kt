package app.driver

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.push.clickaction.data.GracePeriodStatusUpdatePCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

/**
 * A tapped grace-period notification brings the main screen to its home tab with the flag and link
 * that the home tab reads on resume: it reloads its grace-period banner and opens the document page.
 */
internal class GracePeriodStatusHandler @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is GracePeriodStatusUpdatePCData) { "data is not GracePeriodStatusUpdatePCData" }
        ARouter.getInstance().build("/main/MainActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withInt("main_index", 0)
            .withBoolean("grace_period_status_update", true)
            .withString("grace_period_push_url", data.url)
            .navigation()
    }
}
