package com.garterio.driver.module_home

import app.driver.DaggerOrderFilterComponent
import app.driver.DialogPushHandler
import app.driver.DriverFilterManager
import app.driver.FilterParams
import app.driver.NotificationSettings
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.mvvm.filter.OrderFilterActivity
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order-type (time) filter screen. Its onCreate stops under Robolectric at the base screen's
 * locale decode, so the screen is injected through its own component and its filter rules are run on
 * the injected screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class OrderFilterActivityTest {

    /** The real graph; services it can only build over Retrofit (hidden base URL) are empty stand-ins. */
    private fun appComponent(): AppComponent {
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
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
    fun componentInjectsTheScreenAndItsTimeOptionsFollowTheSavedIndices() {
        val activity = OrderFilterActivity()
        DaggerOrderFilterComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().injectOrderFilter(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertTrue(activity.orderFilterDataSourceRepository is DriverFilterManager)

        OrderFilterActivity::class.java.getDeclaredField("timeOptions").apply { isAccessible = true }
            .set(activity, arrayOf("now", "later", "next30"))
        @Suppress("UNCHECKED_CAST")
        val params = OrderFilterActivity::class.java.getDeclaredMethod("createFilterParams", List::class.java)
            .apply { isAccessible = true }.invoke(activity, listOf(0, 2)) as List<FilterParams>
        assertEquals(listOf(FilterParams("now", 0, true), FilterParams("later", 1, false), FilterParams("next30", 2, true)), params)

        val summary = OrderFilterActivity::class.java.getDeclaredMethod("buildSummary", List::class.java)
            .apply { isAccessible = true }.invoke(activity, listOf(2, 0))
        assertEquals("[\"Now\",\"Next 30 Days\"]", summary)
    }
}
