package com.garterio.driver.module_personal_center

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.driver.DaggerDriverOffboardingComponent
import app.driver.DialogPushHandler
import app.driver.DriverProfileComponent
import app.driver.NotificationSettings
import app.driver.OffBoardingReasonAdapter
import app.driver.OffboardingChecklist
import app.driver.OffboardingRepository
import app.driver.ReasonResult
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.entity.OffBoardingReasonEntity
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
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile-details screen's component (DriverProfileComponent) and the offboarding flow's
 * (DaggerDriverOffboardingComponent, with its PIN step) inject their screens from the app's graph: the in-screen push pair and
 * a view-model factory that builds each screen's view models; on the reasons step a chosen reason lets Next on,
 * and "Other" opens its text field and scrolls to it without a crash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ProfileDetailsOffboardingComponentsTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The real graph; a service it can only build over Retrofit (hidden base URL) is an empty stand-in. */
    private fun appComponent(replaced: Map<String, Any> = emptyMap()): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replaced[method.name] ?: try {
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

    @Test
    fun aChosenReasonLetsNextOnAndOtherOpensItsFieldWithoutACrash() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        val stub = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OffboardingRepository::class.java)) { _, _, _ -> null } as OffboardingRepository
        val reasons = object : OffboardingRepository by stub {
            override suspend fun fetchOffboardingChecklist() = Result.success(OffboardingChecklist(
                listOf(ReasonResult("earnings", "Low earnings", true), ReasonResult("other", "Other", true))
            ))
        }
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }
            .set(app, appComponent(mapOf("driverOffBoardingRepository" to reasons)))
        // The flow's screen stops in attachBaseContext (the locale's hidden-string decode): a plain host holds the
        // reasons step, with the flow's view model made by the flow's component as the flow's screen makes it.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val screen = controller.setup().get()
        val flow = DriverOffboardingActivity()
        DaggerDriverOffboardingComponent.builder().setAppComponent(GlobalUtils.obtainAppComponentFromContext(app))
            .setActivityModule(ActivityModule(flow)).build().inject(flow)
        ViewModelProvider(screen, flow.viewModelFactory)[DriverOffBoardingViewModel::class.java]
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, DriverOffBoardingReasonFragment()).commitNow()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 10_000
        while (list.childCount < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = screen.findViewById<View>(R.id.next_button)
        assertFalse(next.isEnabled)

        fun reason(label: String) = (0 until list.childCount).map { (list.getChildAt(it) as ViewGroup).getChildAt(0) as CheckBox }
            .first { it.text.toString() == label }
        tapAtMiddle(reason("Low earnings"))
        assertTrue(next.isEnabled)

        tapAtMiddle(reason("Other"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(screen.findViewById<View>(R.id.other_reason_box).isShown)
    }

    /** Keeping the vehicle unticks the first reason in place and redraws the list (deselectFirstReason, notifyDataSetChanged): its row shows it unticked. */
    @Test
    fun aReasonUntickedInPlaceIsShownUntickedOnRedraw() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val screen = controller.setup().get()
        val list = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        screen.setContentView(list)
        val first = OffBoardingReasonEntity(1, "Change vehicle", "vehicle_change", isSelected = true)
        val adapter = OffBoardingReasonAdapter().also { list.adapter = it }
        adapter.submitList(listOf(first, OffBoardingReasonEntity(2, "Low earnings", "earnings")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun firstBox() = (list.getChildAt(0) as ViewGroup).getChildAt(0) as CheckBox
        assertTrue(firstBox().isChecked)

        first.isSelected = false
        adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertFalse(firstBox().isChecked)
    }
}
