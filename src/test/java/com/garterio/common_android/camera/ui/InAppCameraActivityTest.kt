package com.garterio.common_android.camera.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import app.driver.FileUtils
import app.driver.TakePhotoLauncher
import com.garterio.app_common.R
import com.garterio.app_common.lbs.LBSController
import com.garterio.common_android.camera.launcher.Constants
import com.garterio.common_android.camera.viewModel.TakePhotoViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import com.garterio.lib_common.camera.CameraDirection
import com.garterio.lib_common.camera.CameraOrientation
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The in-app camera, started by a caller's TakePhotoLauncher, hands the confirmed photo back into the caller's uri. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class InAppCameraActivityTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    /** The screen's start refreshes location reporting, whose controller the process keeps: a later test gets its own. */
    @After
    fun releaseLocationReporting() = LBSController.getInstance(RuntimeEnvironment.getApplication()).release()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph, except that a member it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    /**
     * The camera screen started for [intent]: Activity.attach stops in attachBaseContext at the locale's hidden
     * string, the base context set; what attach sets next is set here, then the screen is created and started
     * through the instrumentation (its own onCreate: injection, layout, output uri, photo fragment).
     */
    private fun openedCamera(intent: android.content.Intent): InAppCameraActivity {
        val app = RuntimeEnvironment.getApplication()
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, appComponent())
        val screen = InAppCameraActivity()
        runCatching { ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }.invoke(screen, app) }
        val thread = RuntimeEnvironment.getActivityThread()
        val window = Class.forName("com.android.internal.policy.PhoneWindow").getConstructor(Context::class.java).newInstance(screen) as Window
        window.setWindowManager(app.getSystemService(WindowManager::class.java), null, null)
        window.callback = screen
        mapOf("mApplication" to app, "mMainThread" to thread, "mInstrumentation" to InstrumentationRegistry.getInstrumentation(),
            "mWindow" to window, "mWindowManager" to window.windowManager, "mUiThread" to Thread.currentThread(), "mIntent" to intent, "mComponent" to intent.component)
            .forEach { (field, value) -> ReflectionHelpers.setField(Activity::class.java, screen, field, value) }
        val info = app.packageManager.getActivityInfo(ComponentName(app, InAppCameraActivity::class.java), 0)
        ReflectionHelpers.setField(Activity::class.java, screen, "mActivityInfo", info)
        Activity::class.java.getDeclaredField("mFragments").apply { isAccessible = true }.get(screen).let {
            it.javaClass.getMethod("attachHost", android.app.Fragment::class.java).invoke(it, null)
        }
        screen.setTheme(info.themeResource)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnCreate(screen, null); callActivityOnStart(screen) }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun theConfirmedPhotoReachesTheCallersUri() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val launcher = TakePhotoLauncher(caller.get())
        caller.start().resume()
        val taken = mutableListOf<Uri>()
        launcher.launch(aspectRatio = Constants.CameraRatio.RATIO_4_3) { taken += it }
        val started = shadowOf(caller.get()).nextStartedActivityForResult
        val screen = openedCamera(started.intent)

        // The capture as the camera controller reports it: a picture saved into a new image file, then previewed.
        val capture = FileUtils.createImageFile("IMG_").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as TakePhotoFragment
        ReflectionHelpers.callInstanceMethod<TakePhotoViewModel>(fragment, "getViewModel")
            .onPhotoCaptured(capture.path, CameraOrientation.PORTRAIT, CameraDirection.BACK)
        fragment.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(caller.get()).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(1, taken.size)
        assertNotNull(BitmapFactory.decodeFile(File(taken.single().path!!).path))
    }
}
