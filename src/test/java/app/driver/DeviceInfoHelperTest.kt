package app.driver

import android.app.Activity
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceInfoHelperTest {

    /** A screen with no focused view hides the keyboard without a crash. */
    @Test
    fun hidingTheKeyboardWithNoFocusedViewDoesNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeviceInfoHelper.hideKeyboard(activity, activity.currentFocus)
    }
}
