package app.driver

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The loading dialog: shows its message only when one is given, and the user can't cancel it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun messageIsShownAndDialogIgnoresCancel() {
        val dialog = LoadingDialog(activity, "Uploading").also { it.show() }
        val message = dialog.findViewById<TextView>(com.garterio.app_common.R.id.messageView)

        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Uploading", message.text.toString())
        dialog.onBackPressed()
        assertEquals(true, dialog.isShowing)
    }

    @Test
    fun blankMessageShowsSpinnerAlone() {
        val dialog = LoadingDialog(activity).also { it.show() }

        assertEquals(View.GONE, dialog.findViewById<View>(com.garterio.app_common.R.id.messageView).visibility)
        assertFalse(dialog.findViewById<View>(com.garterio.app_common.R.id.messageView).isShown)
    }
}
