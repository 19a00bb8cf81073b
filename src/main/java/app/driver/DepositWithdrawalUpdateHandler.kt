/*
 * Sends a tap on a deposit or withdrawal update push to MainActivity through ARouter, with
 * main_index set to 3 and the driver onboarding check skipped.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import com.garterio.common_android.push.clickaction.data.DepositWithdrawalUpdatePCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import javax.inject.Inject

internal class DepositWithdrawalUpdateHandler @Inject constructor() : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is DepositWithdrawalUpdatePCData) {
            "data is not DepositWithdrawalUpdatePCDate"
        }
        // NEW_TASK lets the activity start from a context that is not an activity, and CLEAR_TOP
        // finishes any activities above an existing MainActivity instead of stacking a new one.
        ARouter.getInstance().build("/main/MainActivity")
            .withInt("main_index", 3)
            .withBoolean("SKIP_CHECK_DRIVER_ONBOARDING", true)
            .withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            .navigation()
    }

    companion object
}
