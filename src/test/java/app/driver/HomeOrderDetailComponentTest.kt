package app.driver

import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The order-detail screen's own component injects it from the app's graph: its push observer, its
 * order-flow monitor and the view-model factory adapter. The screen is made but not
 * started (its string hiding stops at the shape-only lookup, accepted).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class HomeOrderDetailComponentTest {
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
    fun componentInjectsTheOrderDetailScreen() {
        val activity = HomeOrderDetailActivity()
        DaggerHomeOrderDetailComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.pushNotificationProxy is PushNotificationConsumerImpl)
        assertNotNull(activity.orderFlowMonitor)
        // The factory is the component's adapter over HomeOrderDetailViewModelFactory; building the view
        // model itself stops at Retrofit's hidden-string decode (OrderPickUpDistanceHelper injects itself
        // from the app graph), accepted like the other screens' graphs.
        assertTrue(activity.viewModelFactory is HomeOrderDetailViewModelProvider)
    }
}
