package app.driver

import android.app.Activity
import android.os.Build
import androidx.annotation.AnimRes

/**
 * Sets the animations of an activity's open or close transition, through the API that the
 * platform version has.
 */
object TransitionHelper {

    @JvmStatic
    fun overrideTransition(
        supportActivity: Activity,
        isClose: Boolean,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            supportActivity.overrideActivityTransition(
                if (isClose) Activity.OVERRIDE_TRANSITION_CLOSE else Activity.OVERRIDE_TRANSITION_OPEN,
                enterAnim,
                exitAnim
            )
        } else {
            @Suppress("DEPRECATION")
            supportActivity.overridePendingTransition(enterAnim, exitAnim)
        }
    }
}
