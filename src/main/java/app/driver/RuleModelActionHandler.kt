/*
 * Opens the driver profile feedback details screen when a rule-model action push is tapped.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.common_android.push.clickaction.data.RuleModelActionData
import javax.inject.Inject

class RuleModelActionHandler @Inject constructor():PushClickListener {
    override fun onPushClick(data: PushClickData) {
        // The data is only type-checked; none of its fields reach the screen, which is opened with
        // no extras.
        require(data is RuleModelActionData){
            "data is not RuleModelActionData"
        }
        ARouter.getInstance().build("/person/DriverProfileFeedBackDetailsActivity")
            .navigation()
    }
}
