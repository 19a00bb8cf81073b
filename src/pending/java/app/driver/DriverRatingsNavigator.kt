package app.driver

import javax.inject.Inject

import androidx.fragment.app.FragmentActivity

/**
 * Opens the driver ratings details screen.
 */
class DriverRatingsNavigator @Inject constructor(
    private val activity: FragmentActivity,
) {
    /**
     * The route string must match the destination registered with Router, or navigation has no
     * target.
     */
    fun navigateToRatings() {
        Router.getInstance()
            .build("/person/DriverRatingsDetailsActivity")
            .navigation(activity)
    }
}
