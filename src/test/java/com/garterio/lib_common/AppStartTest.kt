package com.garterio.lib_common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AppStartTest {

    class Screen : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun `the app's component follows the open screens`() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val appManager = app.appComponent.appManager()

        val screen = Robolectric.buildActivity(Screen::class.java).setup()
        assertSame(screen.get(), appManager.topActivity)

        screen.pause().stop().destroy()
        assertNull(appManager.topActivity)
    }
}
