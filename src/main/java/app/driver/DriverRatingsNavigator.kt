/*
 * Launches the ratings details route through ARouter, using the injected FragmentActivity as the
 * navigation context.
 */
package app.driver

import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

import androidx.fragment.app.FragmentActivity

/**
 * Opens the driver ratings details screen.
 */
class DriverRatingsNavigator @Inject constructor(
    private val activity: FragmentActivity,
) {
    fun navigateToRatings() {
        // Passes no extras, whereas VehicleChangeCaptchaHandler opens this same path with an
        // hCaptchaToken string.
        ARouter.getInstance()
            .build("/person/DriverRatingsDetailsActivity")
            .navigation(activity)
    }
}
