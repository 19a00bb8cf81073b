package com.garterio.driver.module_personal_center

import app.driver.DaggerDriverOffboardingComponent
import app.driver.DialogPushHandler
import app.driver.DriverProfileComponent
import app.driver.NotificationSettings
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingReasonFragment
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffboardingActivity
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity
import com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingReasonViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileDetailsViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VehicleDetailViewModel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.VerifyPinViewModel
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile-details screen's component (DriverProfileComponent) and the offboarding flow's
 * (DaggerDriverOffboardingComponent, with its PIN step) inject their screens from the app's graph: the in-screen push pair and
 * a view-model factory that builds each screen's view models.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ProfileDetailsOffboardingComponentsTest {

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
    fun detailsComponentInjectsTheScreenAndBuildsBothViewModels() {
        val activity = DriverProfileDetailsActivity()
        DriverProfileComponent.builder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is DialogPushHandler)
        assertNotNull(activity.phoneMaskUtil)
        assertTrue(activity.viewModelFactory.create(DriverProfileDetailsViewModel::class.java) is DriverProfileDetailsViewModel)
        assertTrue(activity.viewModelFactory.create(VehicleDetailViewModel::class.java) is VehicleDetailViewModel)
    }

    @Test
    fun offboardingComponentInjectsTheFlowItsPinAndReasonSteps() {
        val activity = DriverOffboardingActivity()
        val component = DaggerDriverOffboardingComponent.builder().setAppComponent(appComponent())
            .setActivityModule(ActivityModule(activity)).build()
        component.inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.viewModelFactory.create(DriverOffBoardingViewModel::class.java) is DriverOffBoardingViewModel)

        val pin = VerifyPinFragment()
        component.inject(pin)
        assertNotNull(pin.hCaptchaUtil)
        assertNotNull(pin.appLogger)
        assertTrue(pin.viewModelFactory.create(VerifyPinViewModel::class.java) is VerifyPinViewModel)

        val reasons = DriverOffBoardingReasonFragment()
        component.inject(reasons)
        assertNotNull(reasons.hCaptchaUtil)
        assertTrue(reasons.viewModelFactory.create(DriverOffBoardingReasonViewModel::class.java) is DriverOffBoardingReasonViewModel)
    }
}
