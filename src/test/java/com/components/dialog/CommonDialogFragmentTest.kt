package com.components.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dialog fragment hands its dialog's button action back as a fragment result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDialogFragmentTest {

    @Test
    fun secondaryButtonIsSentAsResultUnderTheRequestKey() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val results = mutableListOf<Any?>()
        activity.supportFragmentManager.setFragmentResultListener("confirm", activity) { _, bundle ->
            results += bundle.getSerializable("action")
        }

        val fragment = CommonDialogFragment.newInstance(
            DialogData("Title", "Message", "OK", "Later", cancellable = true), "confirm"
        )
        fragment.showNow(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireDialog().findViewById<View>(com.components.R.id.secondaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(CommonDialogFragment.Action.SECONDARY), results)
    }
}
