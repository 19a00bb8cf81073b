package app.driver

import android.app.Activity
import android.app.Application
import android.widget.TextView
import com.garterio.driver.module_record.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The save-photo dialog: each button closes it and reports its choice; without a listener it stays open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavePhotoDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun saveAndCancelCloseTheDialogAndReportTheChoice() {
        val choices = mutableListOf<String>()
        val dialog = SavePhotoDialog(activity)
        dialog.setListener(object : SavePhotoDialog.Listener {
            override fun onSave() { choices += "save" }
            override fun onCancel() { choices += "cancel" }
        })

        dialog.show()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_save).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        dialog.show()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("save", "cancel"), choices)
    }

    @Test
    fun withoutAListenerTheDialogStaysOpen() {
        val dialog = SavePhotoDialog(activity)
        dialog.show()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_save).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
