package app.driver

import android.content.Intent
import android.os.Looper
import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.DriverRegistrationReminderPCData
import com.garterio.common_android.push.clickaction.data.DriverRejectPCData
import com.garterio.common_android.push.clickaction.data.FraudOrderPCData
import com.garterio.common_android.push.clickaction.data.InAppMessagePCData
import com.garterio.common_android.push.clickaction.data.OrderCancelPCData
import com.garterio.common_android.push.clickaction.data.PushClickData
import com.garterio.common_android.push.data.InAppMessageWithProtocol
import com.garterio.driver.login.registration.RegistrationWebBrowserViewModel
import com.garterio.driver.main.mvp.ui.InAppMessageActivity
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.driver.module_record.mvvm.recordorderdetailrouting.ui.RecordOrderDetailRoutingActivity
import com.garterio.driver.splash.MainActivity
import com.garterio.global.driver.domain.launch.StateRegisterUrlBean
import com.garterio.global.driver.domain.task.InAppMessageTask
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.login.LoginState
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tapped push reaches the click listener of its data class in the map the main screen's component
 * builds, which opens that push's screen; the tap is tracked when the notification carries its tap
 * data. A fraud push opens the appeal page at the launch config's url; a registration reminder stores
 * its link as the registration page's one-shot url, whose hidden key stops it here. The component's
 * graph is the app's, its event tracker and logger recording; a service it can only build over
 * Retrofit is an empty stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PushClickActionHandlerTest {

    private val events = mutableListOf<EventDescriptor>()
    private val warnings = mutableListOf<Throwable>()
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, _, args ->
            (args?.firstOrNull() as? EventDescriptor)?.let { events += it }
            null
        }
        val logger = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverLogger::class.java)) { _, method, args ->
            if (method.name == "warn") args?.filterIsInstance<Throwable>()?.let { warnings += it }
            null
        }
        val loggedOut = object : LoginStateProvider {
            override val loginState = MutableStateFlow(LoginState.LOGGED_OUT)
        }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "sensorTrackerHandler") return@newProxyInstance tracker
            if (method.name == "appLogger") return@newProxyInstance logger
            if (method.name == "loginSession") return@newProxyInstance loggedOut
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private fun tapped(action: String) = PushTappedEventHelper.TappedEvent(action, "{}", "push", "mqtt", 42L, "trace-$action", "ride")

    /** The main screen's view model, as its component builds it. */
    private fun mainViewModel(): MainActivityViewModel {
        val activity = MainActivity()
        MainActivityComponentFactory.builder().setActivityModule(ActivityModule(activity)).setView(activity)
            .setAppComponent(appComponent()).build().inject(activity)
        return activity.viewModelFactory.create(MainActivityViewModel::class.java)
    }

    @Test
    fun aLoggedOutDriversReminderTapReachesItsHandlerThoughNoTabsAreBuilt() {
        // initData's call of handleIntent for a logged-out driver, whom the screen sends to log in before it builds tabs.
        val tap = Intent().putExtra("push_click_action_data", DriverRegistrationReminderPCData("a", "t", "1", "r", "https://register.test/resume"))
        MainActivityViewModel.dispatch(arrayOf(mainViewModel(), tap), 904104302, -904104291, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The handler goes on to store the link, where the registration page's hidden key stops it (as below).
        assertTrue(warnings.single().stackTrace.any { it.className == DriverRegistrationReminderHandler::class.java.name })
    }

    @Test
    fun tappedOrderInAppMessageAndFraudPushesOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)
        // ARouter starts once a JVM: a listener's context-free navigation must reach this test's application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val viewModel = mainViewModel()
        // The living main screen has built its tabs (onDeliveryModeChanged), so a tap is handed on at once.
        MainActivityViewModel.dispatch(arrayOf(viewModel, null), -1952601950, 1952601952, 0)
        // MainActivity.onNewIntent's call of handleIntent, which hands the intent's click data to the handler.
        fun tap(data: PushClickData, tappedEvent: PushTappedEventHelper.TappedEvent?) {
            val intent = Intent().putExtra("push_click_action_data", data)
            tappedEvent?.let { intent.putExtra("push_tapped_data", it) }
            MainActivityViewModel.dispatch(arrayOf(viewModel, intent), 904104302, -904104291, 0)
        }
        val orderKey = OrderKeyProvider().fallback

        tap(OrderCancelPCData("order-1"), tapped("order_cancel"))
        val orderDetail = shadowOf(app).nextStartedActivity
        assertEquals(RecordOrderDetailRoutingActivity::class.java.name, orderDetail.component?.className)
        assertEquals("order-1", orderDetail.getStringExtra(orderKey))

        tap(
            InAppMessagePCData(InAppMessageWithProtocol(messageId = 7L, title = "Weekly bonus", protocol = "mqtt")),
            tapped("in_app_message"),
        )
        val message = shadowOf(app).nextStartedActivity
        assertEquals(InAppMessageActivity::class.java.name, message.component?.className)
        val task = message.getSerializableExtra("extra_in_app_msg_push_object") as InAppMessageTask
        assertEquals(7L to "Weekly bonus", task.taskId to task.title)

        val fraudTracking = FraudOrderPCData.TappedTrackingData(
            "fraud_order_frozen", "{}", "fraud-track", "push", 42L, "trace-f", "mqtt", "suspected", "D-42", "",
        )
        // The launch config's pages as UserSessionProvider stores them.
        ConfigStore.setStateRegisterUrl(StateRegisterUrlBean.createEmpty().copy(fraudOrderAppealSubmission = "https://appeal.test/form"))
        tap(FraudOrderPCData("order-42", fraudTracking), tapped("fraud_order_frozen"))
        val appeal = shadowOf(app).nextStartedActivity
        assertEquals(FraudOrderAppealWebActivity::class.java.name, appeal.component?.className)
        assertEquals("https://appeal.test/form" to "D-42", appeal.getStringExtra("url") to appeal.getStringExtra("order_display_id"))
        val fraudTap = events.single { it.eventName == "push_notification_received" }.eventData
        assertEquals(listOf("fraud_order_frozen", "fraud-track", "D-42"), listOf(fraudTap["action"], fraudTap["push_track_name"], fraudTap["order_display_id"]))

        assertEquals(
            listOf("trace-order_cancel", "trace-in_app_message", "trace-fraud_order_frozen"),
            events.filter { it.eventData["action"] == "push_tapped" }.map { it.eventData["business_trace_id"] },
        )

        // A driver-reject notification carries no tap data: its screen opens and no tap is tracked.
        tap(DriverRejectPCData("order-9"), null)
        assertEquals("order-9", shadowOf(app).nextStartedActivity.getStringExtra(orderKey))
        assertEquals(3, events.count { it.eventData["action"] == "push_tapped" })

        // Logged out, a registration reminder stores its link under the page's one-shot key before opening it.
        tap(DriverRegistrationReminderPCData("a", "t", "1", "r", "https://register.test/resume"), null)
        val stop = warnings.single().stackTrace
        assertTrue(stop.any { it.className == DriverRegistrationReminderHandler::class.java.name } &&
            stop.any { it.className.startsWith(RegistrationWebBrowserViewModel::class.java.name) && it.methodName == "decodedKey" })
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
