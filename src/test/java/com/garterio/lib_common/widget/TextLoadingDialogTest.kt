package com.garterio.lib_common.widget

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The text loading dialog: it shows its message, is added once however often shown, and can't be cancelled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextLoadingDialogTest {

    @Test
    fun showsItsMessageOnceAndCannotBeCancelled() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        val fm = activity.supportFragmentManager

        val dialog = TextLoadingDialog.Builder().setMessage("Uploading").build()
        dialog.show(fm, "loading")
        dialog.show(fm, "loading")
        fm.executePendingTransactions()

        assertEquals(1, fm.fragments.count { it is TextLoadingDialog })
        assertEquals("Uploading", dialog.binding.loadingText.text.toString())
        assertFalse(dialog.isCancelable)
        assertTrue(dialog.dialog!!.isShowing)
    }
}
