package com.garterio.driver.module_home

import androidx.lifecycle.SavedStateHandle
import app.driver.DaggerPriceBreakdownComponent
import app.driver.DaggerOrderDistrictFilterComponent
import app.driver.DialogPushHandler
import app.driver.NotificationSettings
import app.driver.OrderDistrictLocationComponent
import app.driver.OrderInfoMapper
import app.driver.mapOrderInfo
import com.garterio.common_android.activity.AppCompatNotificationActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterActivity
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationActivity
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationViewModel
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownActivity
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownViewModel
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The home screens' own components inject their screen from the app's graph: the base members, the
 * in-screen push pair (settings and the dialog observer) and a view model factory that builds the
 * screen's view model. The screens are made but not started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeScreenComponentsTest {

    /**
     * The real graph, except that a service the real graph can only build over Retrofit (whose base
     * URL is hidden and stops at the decode) is an empty stand-in. Injection only stores them.
     */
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

    private fun assertPushPair(activity: AppCompatNotificationActivity) {
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
    }

    /** The price-breakdown screen's component, as the screen's onCreate builds it. */
    @Test
    fun priceBreakdownComponentInjectsItsScreen() {
        val activity = PriceBreakdownActivity()
        DaggerPriceBreakdownComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().injectPriceBreakdown(activity)
        assertPushPair(activity)
        val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-15").mapOrderInfo())
        assertTrue(activity.viewModelFactory.create(SavedStateHandle(mapOf("order_info" to order))) is PriceBreakdownViewModel)
    }

    /** Order filter by district: the district list screen and the location picker it opens. */
    @Test
    fun districtFilterComponentsInjectTheirScreens() {
        val filter = OrderDistrictFilterActivity()
        DaggerOrderDistrictFilterComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(filter))
            .build().injectOrderDistrictFilter(filter)
        assertPushPair(filter)
        assertTrue(filter.viewModelFactory.create(OrderDistrictFilterViewModel::class.java) is OrderDistrictFilterViewModel)

        val location = OrderDistrictLocationActivity()
        OrderDistrictLocationComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(location))
            .build().injectOrderDistrictLocation(location)
        assertPushPair(location)
        assertTrue(location.viewModelFactory.create(OrderDistrictLocationViewModel::class.java) is OrderDistrictLocationViewModel)
    }
}
