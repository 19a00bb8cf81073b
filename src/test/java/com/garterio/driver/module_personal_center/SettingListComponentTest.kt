package com.garterio.driver.module_personal_center

import android.content.Intent
import android.os.Looper
import android.view.View
import app.driver.DaggerPersonalDetailComponent
import app.driver.DeliveryModeRepository
import app.driver.DialogPushHandler
import app.driver.NotificationSettings
import app.driver.SettingListFragmentComponent
import app.driver.Triple3Holder
import com.garterio.app_common.entity.DriverAccountInfo
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.activity.PaladinBoxActivity
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvp.ui.view.FeeActivity
import com.garterio.driver.module_personal_center.mvp.ui.view.PersonalDetailActivity
import com.garterio.driver.module_personal_center.mvp.ui.view.SelectLanguageActivity
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity
import com.garterio.driver.module_personal_center.mvvm.view.SettingListFragment
import com.garterio.driver.module_personal_center.mvvm.viewmodel.SettingListFragmentViewModel
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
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
 * The settings screen (PersonalDetailActivity, its component DaggerPersonalDetailComponent) and the list it
 * hosts (SettingListFragment, its component SettingListFragmentComponent) are injected from the app's graph;
 * the list's view model reports the switch to the plus delivery mode as success or as the kind of error; each
 * row of the list opens its page from a tap at its place.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "w360dp-h640dp")
class SettingListComponentTest {

    @get:Rule val crashes = UncaughtExceptionRule()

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
    fun componentsInjectTheSettingsScreenAndItsList() {
        val activity = PersonalDetailActivity()
        DaggerPersonalDetailComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        val base: AppCompatNotificationActivity = activity
        assertTrue(base.notificationPolicyWriter is NotificationSettings)
        assertTrue(base.pushNotificationProxy is DialogPushHandler)

        val list = SettingListFragment()
        SettingListFragmentComponent.builder().appComponent(appComponent()).build().inject(list)
        assertNotNull(list.loginRepository)
        assertTrue(list.viewModelFactory.create(SettingListFragmentViewModel::class.java) is SettingListFragmentViewModel)
    }

    @Test
    fun deliveryModeSwitchReportsSuccessOrTheKindOfError() {
        val graph = appComponent()
        val saved = mutableListOf<DeliveryMode>()
        fun viewModel(result: Result<Unit>) = SettingListFragmentViewModel(
            graph.appLogger(), graph.sensorTrackerHandler(),
            object : DeliveryModeRepository {
                override suspend fun fetchDeliveryMode(): Result<DeliveryMode?> = Result.success(null)
                override suspend fun saveDeliveryMode(mode: DeliveryMode): Result<Unit> { saved += mode; return result }
                override fun currentDeliveryMode(): DeliveryMode? = null
                override suspend fun clearDeliveryMode() {}
            },
            graph.logoutHandler(),
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        )
        val scope = CoroutineScope(Dispatchers.Unconfined)

        val ok = viewModel(Result.success(Unit))
        var switched = 0
        scope.launch { ok.setDeliveryModeSuccess.collect { switched++ } }
        ok.setDeliveryMode()
        assertEquals(listOf(DeliveryMode.PLUS), saved)
        assertEquals(1, switched)
        assertEquals(LoadingState.IDLE, ok.loadingState.value)

        val errors = mutableListOf<Pair<Boolean, Int?>>()
        for (failure in listOf(HttpException("busy", 500), IOException("offline"))) {
            val failing = viewModel(Result.failure(failure))
            scope.launch { failing.errorState.collect { errors += it } }
            failing.setDeliveryMode()
            assertEquals(LoadingState.IDLE, failing.loadingState.value)
        }
        assertEquals(listOf<Pair<Boolean, Int?>>(true to null, false to null), errors)
    }

    @Test
    fun eachSettingsRowOpensItsPageFromATapAtItsPlace() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, appComponent())
        startRouter(app)
        val info = (unsafe.allocateInstance(DriverAccountInfo::class.java) as DriverAccountInfo).apply { firstName = "Ana" }
        val intent = Intent(app, PersonalDetailActivity::class.java).putExtra("KEY_DRIVER_ACCOUNT_INFO", info)
        val screen = Robolectric.buildActivity(PersonalDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val opened = listOf(R.id.rl_sound_notification, R.id.rl_set_language, R.id.llPrice, R.id.view_setting_driver_profile_item).map {
            tapAtMiddle(screen.findViewById<View>(it))
            shadowOf(app).nextStartedActivity?.component?.className
        }
        assertEquals(listOf(PaladinBoxActivity::class.java.name, SelectLanguageActivity::class.java.name,
            FeeActivity::class.java.name, DriverProfileDetailsActivity::class.java.name), opened)
    }
}
