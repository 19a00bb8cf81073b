package com.garterio.driver.splash

import android.content.ComponentName
import android.content.pm.ActivityInfo
import com.garterio.lib_common.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The start as a user's tap makes it: the manifest's launcher is MainActivity, Robolectric creates it
 * with the app's graph (TestApp) and runs its onCreate. onCreate's injection builds the remote API, whose
 * Retrofit setup goes through RemoteModule's hidden strings; the first commit's data for them is empty,
 * so the start stops there (RemoteModule.decryptString), which is where this test shows it stopping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MainActivityStartTest {

    @Test
    fun `the launcher is MainActivity and its start stops at the remote API's hidden strings`() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals(MainActivity::class.java.name, launch?.component?.className)

        val stop = assertThrows(Throwable::class.java) {
            Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        }
        val frames = generateSequence(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        assertTrue(frames.any { it.className == MainActivity::class.java.name && it.methodName == "onCreate" })
        assertTrue(frames.any { it.className == "com.garterio.global.driver.remote.RemoteModule\$Companion" && it.methodName == "decryptString" })
    }

    /** The screens that send the driver back (offboarding, facial recognition) leave their extras to the running one's onNewIntent. */
    @Test
    fun `the main screen is singleTask, so a return to it reaches the running one`() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
    }
}
