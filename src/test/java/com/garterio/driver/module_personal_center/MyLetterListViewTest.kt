package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import com.garterio.driver.module_personal_center.mvp.ui.widget.MyLetterListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The city picker's letter index: a touch names the letter under it, once each time it changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyLetterListViewTest {

    @Test
    fun touchNamesTheLetterUnderItOnceAChange() {
        val view = MyLetterListView(RuntimeEnvironment.getApplication(), null)
        view.layout(0, 0, 20, 260) // 26 letters, 10 pixels each
        val letters = mutableListOf<String>()
        view.setOnTouchingLetterChangedListener { letters += it }
        fun touch(action: Int, y: Float) {
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, y, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 5f)
        touch(MotionEvent.ACTION_MOVE, 8f)   // still A: not told again
        touch(MotionEvent.ACTION_MOVE, 255f)
        touch(MotionEvent.ACTION_MOVE, 400f) // past the end keeps Z
        touch(MotionEvent.ACTION_UP, 400f)
        touch(MotionEvent.ACTION_DOWN, 255f) // a new touch tells its letter again
        touch(MotionEvent.ACTION_MOVE, 15f)
        assertEquals(listOf("A", "Z", "Z", "B"), letters)
    }
}
