package app.driver

import android.app.Application
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.components.R
import com.components.snackBar.CommonSnackBarType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The snackbar: it shows the message and the action, the action runs on a tap, and it goes with its activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnackBarManagerTest {

    @Test
    fun showsMessageRunsActionAndIsDismissedWithTheActivity() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var tapped = 0
        val data = SnackBarData(
            type = CommonSnackBarType.SUCCESS,
            message = "Saved",
            action = SnackBarData.ActionData("Undo") { tapped++ },
        )

        SnackBarManager(controller.get(), data).show()

        val popup = shadowOf(controller.get().application).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("Saved", popup.contentView.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Undo", popup.contentView.findViewById<TextView>(R.id.subtitle).text.toString())

        popup.contentView.performClick()
        assertEquals(1, tapped)

        controller.pause().stop().destroy()
        assertFalse(popup.isShowing)
    }
}
