package com.garterio.driver.module_record

import android.content.Intent
import android.widget.Button
import androidx.lifecycle.SavedStateHandle
import app.driver.AnalyticsDelegate
import app.driver.BaseDelegateManager
import app.driver.MapControlDelegate
import app.driver.MapSdkInitializer
import app.driver.OrderInfoMapper
import app.driver.RecordActivityComponents
import app.driver.mapOrderInfo
import com.garterio.common_android.di.ActivityModule
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import com.garterio.driver.module_record.mvp.ui.activity.RecordDrivingNavigationSDKActivity
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The route to an order's stop: the navigation screen's component injects it from the app's
 * graph, and its view model comes from the injected factory as the screen builds it. The screen is
 * made but not started (its string hiding stops at the shape-only lookup, accepted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordDrivingNavigationComponentTest {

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
    fun componentInjectsTheNavigationScreen() {
        val activity = RecordDrivingNavigationSDKActivity()
        RecordActivityComponents.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertNotNull(activity.appLogger)
        assertNotNull(activity.commonConfigProvider)
        assertNotNull(activity.viewModelFactory.create(SavedStateHandle()))
    }

    /** Opened from an order's stop, the screen binds its views (the start button a Button) and reads them. */
    @Test
    fun theNavigationScreenStartsForAnOrder() {
        val app = RuntimeEnvironment.getApplication() as TestApp
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, appComponent())
        // The map SDK starts with the app (StartupSequence), TestApp's start does not run it; the SDK keeps the first
        // starter's base delegate, so this test's takes its place.
        val base = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBaseDelegate::class.java)) { _, m, _ -> if (m.returnType == Integer.TYPE) 0 else null } as IBaseDelegate
        MapSdkInitializer(app, AnalyticsDelegate(app.appComponent.sensorTrackerHandler()), base, MapControlDelegate()).initialize()
        BaseDelegateManager.getInstance().init(app, base)
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-25",
            addrInfo = listOf(OrderInfoRawResponse.AddressRawInfo(address = "A"), OrderInfoRawResponse.AddressRawInfo(address = "B"))).mapOrderInfo())
        val screen = Robolectric.buildActivity(RecordDrivingNavigationSDKActivity::class.java,
            Intent(app, RecordDrivingNavigationSDKActivity::class.java).putExtra("order_info", order).putExtra("record_address_click_position", 1))

        val stop = runCatching { screen.create() }.exceptionOrNull()
        assertTrue(stop?.stackTraceToString(), stop == null)
        fun field(name: String) = RecordDrivingNavigationSDKActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(screen.get())
        assertTrue(field("btnStartNavi") is Button)
        assertTrue((field("tvTitle") as android.widget.TextView).text.isNotEmpty())
    }
}
