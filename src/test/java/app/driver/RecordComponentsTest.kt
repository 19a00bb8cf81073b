package app.driver

import androidx.lifecycle.SavedStateHandle
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.mvvm.chat.ChatNewActivity
import com.garterio.driver.module_record.mvvm.chat.ChatViewModel
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeFragment
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragment
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragmentViewModel
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import com.ellenia.post.map.common.interfaces.IBaseDelegate
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import androidx.fragment.app.FragmentActivity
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
 * The record screens' own fragment components inject their screen from the app's graph: a view model
 * factory that builds the screen's view model (and the delivery-code screen's help menu). The screens
 * are made but not started: the SOS repository stops at Retrofit's hidden-string decode, the help
 * menu's time provider at AppUrlConfig's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordComponentsTest {

    @get:Rule val crashes = UncaughtExceptionRule()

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

    private val order = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-4").mapOrderInfo())

    @Test
    fun sosComponentInjectsItsScreen() {
        // The map SDK starts with the app (StartupSequence), TestApp's start does not run it; the SOS
        // view model's reverse geocode needs it. Its base delegate stops at the NTP list's hidden string.
        val app = RuntimeEnvironment.getApplication()
        val base = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBaseDelegate::class.java)) { _, m, _ -> if (m.returnType == Integer.TYPE) 0 else null } as IBaseDelegate
        MapSdkInitializer(app, AnalyticsDelegate((app as App).appComponent.sensorTrackerHandler()), base, MapControlDelegate()).initialize()
        val fragment = SosFragment.newInstance(order)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).get()
        SosComponent.builder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(host))
            .build().inject(fragment)
        assertTrue(fragment.viewModelFactory.create(SavedStateHandle(mapOf("SOS_ORDER_INFO" to order))) is SosFragmentViewModel)
    }

    @Test
    fun deliveryCodeComponentInjectsItsScreen() {
        val fragment = DeliveryCodeFragment.newInstance("code", "o-7", "D-7", "delivery", "4821")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).get()
        DeliveryCodeComponent.builder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(host))
            .build().inject(fragment)
        assertNotNull(fragment.helpMenuHelper)
        assertTrue(fragment.viewModelFactory.create(DeliveryCodeViewModel::class.java) is DeliveryCodeViewModel)
    }

    @Test
    fun chatComponentInjectsItsScreen() {
        val activity = ChatNewActivity()
        DaggerChatComponent.builder().setAppComponent(appComponent()).setActivityModule(ActivityModule(activity))
            .build().inject(activity)
        assertTrue(activity.notificationPolicyWriter is NotificationSettings)
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        val handle = SavedStateHandle(mapOf("order_id" to "o-7", "receiver_id" to "u-3"))
        val viewModel = activity.viewModelFactory.create(handle) as ChatViewModel
        assertTrue(viewModel.orderId == "o-7")
    }
}
