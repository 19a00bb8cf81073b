package com.lantatra.sdk

import android.app.Activity
import android.app.Application
import android.widget.TextView
import android.widget.Toast
import com.lantatra.sdk.ui.component.toast.PaladinToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The Paladin SDK's toasts: the message shows in the SDK's layout, and a finishing screen shows none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaladinToastTest {

    @Test
    fun aWarningShowsItsTextAndAFinishingActivityShowsNoToast() {
        PaladinToast.showWarn(RuntimeEnvironment.getApplication(), "GPS is off")
        val toast = ShadowToast.getLatestToast()
        assertEquals("GPS is off", toast.view!!.findViewById<TextView>(R.id.tv_toast).text.toString())
        assertEquals(Toast.LENGTH_SHORT, toast.duration)

        ShadowToast.reset()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.finish()
        PaladinToast.showMessage(activity, "late")
        assertNull(ShadowToast.getLatestToast())
    }
}
