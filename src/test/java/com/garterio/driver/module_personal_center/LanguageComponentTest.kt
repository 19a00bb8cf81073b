package com.garterio.driver.module_personal_center

import app.driver.DaggerSelectLanguageComponent
import app.driver.DialogPushHandler
import app.driver.NotificationSettings
import app.driver.TypoDemoComponent
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvp.ui.view.SelectLanguageActivity
import com.garterio.driver.module_personal_center.mvvm.view.designsystem.DesignSystemTypoDemoActivity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The language screen's own component (DaggerSelectLanguageComponent, the one SelectLanguageActivity builds)
 * injects the screen from the app's graph: the base members, the in-screen push pair (settings and the
 * dialog observer) and the screen's own event sink. The screen is made but not started (it stops at the
 * hidden preference keys). The typography demo's component (TypoDemoComponent) does the same for its
 * screen and hands it a factory that builds the demo's view model over the app's resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class LanguageComponentTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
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

    @Test
    fun componentInjectsTheLanguageScreen() {
        val activity = SelectLanguageActivity()
        DaggerSelectLanguageComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is DialogPushHandler)
        assertNotNull(base.sensorTrackHandler)
        assertNotNull(activity.sensorTrackHandler)
    }

    @Test
    fun typoDemoComponentInjectsItsScreenAndBuildsTheViewModel() {
        val activity = DesignSystemTypoDemoActivity()
        TypoDemoComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is DialogPushHandler)
        val viewModel = activity.viewModelFactory.create(TypoDemoViewModel::class.java)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.typo_demo_text),
            viewModel.typoDemoText.value
        )
    }
}
