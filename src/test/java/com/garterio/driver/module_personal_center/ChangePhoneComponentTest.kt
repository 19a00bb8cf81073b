package com.garterio.driver.module_personal_center

import app.driver.ChangePhoneComponentFactory
import app.driver.DialogPushHandler
import app.driver.NotificationSettings
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneFragment
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneNumberActivity
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneVerifyFragment
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneFragmentViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneVerifyFragmentViewModel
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
 * The change-phone screen's own component (ChangePhoneComponentFactory, the one ChangePhoneNumberActivity and
 * its two step fragments build) injects the screen from the app's graph: the in-screen push pair (settings and
 * the dialog observer), and one view-model factory that builds the screen's and both steps' view models; the
 * screen's view model then hands the verify step to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ChangePhoneComponentTest {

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
    fun componentInjectsTheScreenAndBothSteps() {
        val activity = ChangePhoneNumberActivity()
        val component = ChangePhoneComponentFactory.builder().appComponent(appComponent())
            .activityModule(ActivityModule(activity)).build()
        component.inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is DialogPushHandler)

        val screen = activity.viewModelFactory.create(ChangePhoneActivityViewModel::class.java)
        screen.updateStep(ChangePhoneActivityViewModel.ChangePhoneStep.VERIFY)
        assertEquals(ChangePhoneActivityViewModel.ChangePhoneStep.VERIFY, screen.stepEvent.value!!.consume()!!.step)

        val verify = ChangePhoneVerifyFragment()
        component.injectChangePhoneVerifyFragment(verify)
        assertNotNull(verify.hCaptchaUtil)
        assertNotNull(verify.phoneMaskUtil)
        assertTrue(verify.viewModelFactory.create(ChangePhoneVerifyFragmentViewModel::class.java) is ChangePhoneVerifyFragmentViewModel)

        val change = ChangePhoneFragment()
        component.injectChangePhoneFragment(change)
        assertNotNull(change.hCaptchaUtil)
        assertTrue(change.viewModelFactory.create(ChangePhoneFragmentViewModel::class.java) is ChangePhoneFragmentViewModel)
    }
}
