package com.garterio.driver.module_personal_center

import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.driver.ARouterInitializer
import app.driver.DeviceAppConfig
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap at the middle of [control], once a user has scrolled it into view. Fails when the control
 * has no size or another view lies over that spot; the touch goes to the window's root as a real one does.
 */
fun tapAtMiddle(control: View) {
    control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val name = if (control.id > 0) control.resources.getResourceEntryName(control.id) else control.toString()
    assertTrue("$name has no size", control.isShown && control.width > 0 && control.height > 0)
    val at = IntArray(2).also(control::getLocationInWindow)
    val x = at[0] + control.width / 2
    val y = at[1] + control.height / 2
    fun View.holds(): Boolean {
        val corner = IntArray(2).also(::getLocationInWindow)
        return isShown && x >= corner[0] && x < corner[0] + width && y >= corner[1] && y < corner[1] + height
    }
    var hit = control.rootView
    while (hit is ViewGroup) hit = (hit.childCount - 1 downTo 0).map(hit::getChildAt).firstOrNull { it.holds() } ?: break
    assertTrue("$name is under $hit", generateSequence(hit) { it.parent as? View }.contains(control))
    val now = SystemClock.uptimeMillis()
    for ((action, time) in listOf(MotionEvent.ACTION_DOWN to now, MotionEvent.ACTION_UP to now + 50)) {
        control.rootView.dispatchTouchEvent(MotionEvent.obtain(now, time, action, x.toFloat(), y.toFloat(), 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the router as the app's start does; it starts once a JVM and keeps that first application, so [app] is set again. */
fun startRouter(app: Application) {
    ARouterInitializer(DeviceAppConfig(app)).init(app)
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, app)
}
