package com.garterio.driver.module_personal_center.mvvm.view.designsystem

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import com.garterio.common_android.view.CommonButton
import com.garterio.driver.module_personal_center.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The button demo: a tapped button names itself, the bar's right button switches every button
 * off and on again, and a type option restyles the primary buttons in their current state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemButtonDemoActivityTest {

    @Test
    fun theBarTogglesTheButtonsAndATypeOptionRestylesThem() {
        val activity = Robolectric.buildActivity(DesignSystemButtonDemoActivity::class.java).setup().get()
        val large = activity.findViewById<CommonButton>(R.id.primaryLargeBtn)
        val toggle = activity.findViewById<View>(R.id.bar).findViewById<View>(R.id.textRightBtn)

        large.getChildAt(0).performClick()
        assertEquals("Intrinsic Large Button", ShadowToast.getTextOfLatestToast())

        toggle.performClick()
        assertFalse(large.btnEnabled)
        activity.findViewById<View>(R.id.secondaryOption).performClick()
        assertEquals(ContextCompat.getColor(activity, R.color.mine_shaft_500), large.btnText.currentTextColor)

        toggle.performClick()
        assertTrue(large.btnEnabled)
    }
}
