package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.common_android.push.clickaction.data.DriverRegistrationReminderPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel
import com.garterio.lib_common.login.LoginState
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

/**
 * A tapped registration reminder is reported (the click counterpart of the received event) and,
 * while no driver is logged in, opens the registration page at the reminder's link (stored as the
 * page's one-shot url, which it opens before the configured one).
 */
internal class DriverRegistrationReminderHandler @Inject constructor(
    private val eventSink: EventSink,
    private val permissionChecker: PermissionChecker,
    private val loginStateProvider: LoginStateProvider,
) : PushClickListener {

    override fun onPushClick(data: PushClickData) {
        require(data is DriverRegistrationReminderPCData) { "data is not DriverRegistrationReminderPCData" }
        eventSink.sendDescribedEvent(
            DriverRegPushEvent.DriverRegPushClick(
                "driver_registration_reminder", data.actionId, data.taskId, data.cityId, data.registrationId,
                permissionChecker.isPowerExempt(),
            )
        )
        if (loginStateProvider.loginState.value != LoginState.LOGGED_IN) {
            RegistrationWebBrowserViewModel.setOneShotUrl(GlobalUtils.getContext(), data.registrationUrl)
            ARouter.getInstance().build("/login/RegistrationWebBrowserActivity").navigation()
        }
    }
}
