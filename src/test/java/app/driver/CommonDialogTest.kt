package app.driver

import android.app.Activity
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The common dialog: its buttons report their action once and close it; cancel rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDialogTest {

    private val context = ContextThemeWrapper(
        Robolectric.buildActivity(Activity::class.java).setup().get(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    private fun show(data: DialogData, actions: MutableList<CommonDialogFragment.Action>) =
        CommonDialog(context, data) { actions += it }.also { it.show() }

    @Test
    fun primaryButtonReportsPrimaryOnceAndDismisses() {
        val actions = mutableListOf<CommonDialogFragment.Action>()
        val dialog = show(DialogData("Title", "Message", "OK", null, cancellable = true), actions)

        dialog.findViewById<View>(com.components.R.id.primaryButton).performClick()

        assertEquals(listOf(CommonDialogFragment.Action.PRIMARY), actions)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun notCancellableDialogHidesCloseAndIgnoresCancel() {
        val actions = mutableListOf<CommonDialogFragment.Action>()
        val dialog = show(DialogData(null, "Message", "OK", "Later", cancellable = false), actions)

        assertEquals(View.GONE, dialog.findViewById<View>(com.components.R.id.closeButton).visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(com.components.R.id.secondaryButton).visibility)
        dialog.cancel()

        assertTrue(actions.isEmpty())
        assertTrue(dialog.isShowing)
    }
}
