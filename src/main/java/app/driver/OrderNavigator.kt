/*
 * Performs the screen changes requested from notification dialogs, using the held activity. It
 * either opens a web link, or returns to the main screen and announces this on EventBus.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.simple.eventbus.EventBus

class OrderNavigator @Inject constructor(
    private val activity: FragmentActivity,
) {

    fun openLink(link: String) {
        WebNavigator.openWebView(activity, link, "")
    }

    fun openMainOngoingOrder() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and finishes the activities
        // above it; main_index 1 is passed along.
        ARouter.getInstance()
            .build("/main/MainActivity")
            .withFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    .or(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            .withInt(
                "main_index",
                1
            )
            .navigation(activity)

        // Posted right after navigation is requested; the payload is empty, so subscribers match
        // on the tag alone.
        EventBus.getDefault().post("", "push_cancellation_penalty_has_order")
    }
}
