package com.garterio.driver.splash

import android.os.Looper
import app.driver.ARouterInitializer
import app.driver.DeliveryModeRepository
import app.driver.DeliveryRequest2
import app.driver.DeviceInfoProvider2
import app.driver.MainActivityComponentFactory
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.login.deliverymodeselection.ui.DeliveryModeSelectionActivity
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J08 at launch: the main screen's view model (built by its component over the app's graph) hands on
 * the fetched delivery mode, none included; with none, a scheduled driver is sent to choose one, through
 * the login route group. The launcher's onCreate stops at the time provider's hidden NTP list, so the
 * screen is attached but not created, and its delivery-mode step is given the mode the view model hands on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DeliveryModeLaunchTest {
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun aScheduledDriverWithoutADeliveryModeIsSentToChooseOne() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceInfoProvider2(app)).init(app)
        val real = (app as App).appComponent
        val noMode = object : DeliveryModeRepository by none<DeliveryModeRepository>() {
            override suspend fun fetchDeliveryMode() = Result.success<DeliveryMode?>(null)
        }
        val scheduled = object : ILoginRepository by none<ILoginRepository>() {
            override fun getCurrentUser() = DeliveryRequest2("d-1", "token", 1, "0812", true, null, "")
        }
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "deliveryPlusRepository" -> noMode
                "loginRepository" -> scheduled
                else -> try {
                    method.invoke(real, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                        if (m.returnType == Flow::class.java) emptyFlow<Any>() else null
                    }
                    else unsafe.allocateInstance(method.returnType)
                }
            }
        } as AppComponent
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        MainActivityComponentFactory.builder().setActivityModule(ActivityModule(activity)).setView(activity)
            .setAppComponent(graph).build().inject(activity)
        val viewModel = activity.viewModelFactory.create(MainActivityViewModel::class.java)
        val modes = mutableListOf<DeliveryMode?>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.deliveryMode.collect { modes += it } }

        viewModel.initMainState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<DeliveryMode?>(null), modes)

        // What observeDeliveryMode does with each mode the view model hands on.
        MainActivity::class.java.getDeclaredMethod("onDeliveryModeResolved", DeliveryMode::class.java)
            .apply { isAccessible = true }.invoke(activity, modes.single())
        assertEquals(DeliveryModeSelectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
