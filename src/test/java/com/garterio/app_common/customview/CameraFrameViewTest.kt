package com.garterio.app_common.customview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraFrameViewTest {

    @Test
    fun startingThePulseOnAnIdleFrameAsksForTheRedrawThatPlaysIt() {
        val frame = CameraFrameView(RuntimeEnvironment.getApplication())
        frame.layout(0, 0, 100, 100)
        frame.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))

        frame.startPulseAnimation()

        assertTrue(frame.isDirty)
    }
}
