package com.components

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.driver.SafeClick
import app.driver.SafeClickListener
import com.components.badge.CommonBadgeView
import com.components.topAppBar.CommonTopAppBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The design-system widgets as screens build them in code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemWidgetsTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
    )

    @Test
    fun topAppBarShowsOneButtonKindAndCallsBackOnEveryTap() {
        val bar = CommonTopAppBar(context)
        var taps = 0
        bar.startSection.setIconButton(null)
        bar.startSection.setTextButton("Back")
        bar.startSection.setButtonOnClickListener { taps++ }

        val text = bar.startSection.findViewById<TextView>(R.id.startTextBtn)
        val icon = bar.startSection.findViewById<View>(R.id.startIconBtn)
        assertEquals("Back", text.text.toString())
        assertEquals(View.GONE, icon.visibility)
        text.performClick()
        text.performClick()
        assertEquals(2, taps)
    }

    @Test
    fun badgeTakesTextAndColoursFromTypeAndPriority() {
        val warning = CommonBadgeView(
            context, "Late", CommonBadgeView.Size.SMALL, CommonBadgeView.Type.WARNING,
            false, CommonBadgeView.Priority.HIGH, -1
        )
        val info = CommonBadgeView(
            context, "New", CommonBadgeView.Size.LARGE, CommonBadgeView.Type.INFO,
            true, CommonBadgeView.Priority.HIGH, android.R.drawable.ic_dialog_info
        )

        val warningText = warning.findViewById<TextView>(R.id.badge_text)
        assertEquals("Late", warningText.text.toString())
        assertEquals(View.GONE, warning.findViewById<View>(R.id.badge_icon).visibility)
        assertEquals(ContextCompat.getColor(context, R.color.mine_shaft_900), warningText.currentTextColor)
        assertEquals(ContextCompat.getColor(context, R.color.white), info.findViewById<TextView>(R.id.badge_text).currentTextColor)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.badge_icon).visibility)
    }

    @Test
    fun safeClickDropsAQuickSecondTapUnlessSwitchedOff() {
        var guarded = 0
        var open = 0
        val view = View(context)
        val guardedListener = object : SafeClickListener() {
            override fun onSafeClick(v: View) { guarded++ }
        }
        guardedListener.onClick(view)
        guardedListener.onClick(view)
        OpenListener { open++ }.apply { onClick(view); onClick(view) }

        assertEquals(1, guarded)
        assertEquals(2, open)
    }

    @SafeClick(enabled = false)
    private class OpenListener(private val onTap: () -> Unit) : SafeClickListener() {
        override fun onSafeClick(v: View) = onTap()
    }
}
