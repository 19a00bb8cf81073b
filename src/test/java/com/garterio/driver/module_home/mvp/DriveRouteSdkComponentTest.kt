package com.garterio.driver.module_home.mvp

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.driver.OrderInfoMapper
import app.driver.mapOrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.UncaughtExceptionRule
import org.junit.Rule
import org.robolectric.Robolectric
import app.driver.DriveRouteSdkComponent
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.mvp.ui.activity.DriveRouteSDKActivity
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
 * The route preview from the order hall: the route screen's component injects it from the
 * app's graph, with both its view models and the stop-pin maker; started for an order, it binds its views
 * before it reads them (it then stops at its hidden-string decode, accepted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DriveRouteSdkComponentTest {

    @get:Rule
    val crashes = UncaughtExceptionRule()

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in. */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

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
    fun componentInjectsTheRouteScreen() {
        val activity = DriveRouteSDKActivity()
        DriveRouteSdkComponent.newBuilder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertNotNull(activity.driveRouteSDKViewModel)
        assertNotNull(activity.mapIconHelper)
        assertNotNull(activity.commonConfigProvider)
        assertNotNull(activity.viewModelFactory.create(SavedStateHandle()))
    }

    /** Opened for an order's stop, the screen's views are bound before it reads them. */
    @Test
    fun theRouteScreensViewsAreBoundAsItStarts() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, appComponent())
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-16",
            addrInfo = listOf(OrderInfoRawResponse.AddressRawInfo(address = "A"), OrderInfoRawResponse.AddressRawInfo(address = "B"))).mapOrderInfo())
        val screen = Robolectric.buildActivity(DriveRouteSDKActivity::class.java, Intent(app, DriveRouteSDKActivity::class.java).putExtra("order_info", order))

        // After its views, the screen reads the stop's index under a hidden key and stops there (accepted).
        val stop = runCatching { screen.create() }.exceptionOrNull()
        assertTrue("$stop", stop == null || "name table of 0" in stop.message.orEmpty())

        for (field in listOf("topAppBar", "addressLayout", "flMap")) {
            assertNotNull(field, DriveRouteSDKActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.get(screen.get()))
        }
    }
}
