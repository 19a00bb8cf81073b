package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

import androidx.fragment.app.FragmentActivity
import com.garterio.common_android.utils.HCaptchaEntryPage
import com.garterio.lib_common.widget.GlobalLibProgressDialog

/**
 * Shows a loading dialog while running the hCaptcha check for the vehicle change
 * entry page, then opens the driver ratings details screen with the token
 * (empty on failure). Nothing happens when the check is cancelled.
 */
class VehicleChangeCaptchaHandler @Inject constructor(
    private val activity: FragmentActivity,
    private val captchaVerifier: HCaptchaVerifier,
) {
    suspend fun verifyAndNavigate() {
        // The dialog is created before verification so the show and hide callbacks share one
        // instance.
        val loadingDialog = GlobalLibProgressDialog(activity)
        val result = captchaVerifier.verify(
            context = activity,
            onShowLoading = { loadingDialog.show() },
            onCancelLoading = { if (loadingDialog.isShowing) loadingDialog.dismiss() },
            entryPage = HCaptchaEntryPage.VEHICLE_CHANGE,
        )
        // Success and Failed both open the ratings screen. Failure passes an empty token rather
        // than omitting the extra, so the screen always receives the key.
        when (result) {
            is CaptchaResult.Success -> ARouter.getInstance()
                .build("/person/DriverRatingsDetailsActivity")
                .withString("hCaptchaToken", result.token)
                .navigation(activity)

            is CaptchaResult.Failed  -> ARouter.getInstance()
                .build("/person/DriverRatingsDetailsActivity")
                .withString("hCaptchaToken", "")
                .navigation(activity)

            is CaptchaResult.Cancel  -> Unit
        }
    }
}
