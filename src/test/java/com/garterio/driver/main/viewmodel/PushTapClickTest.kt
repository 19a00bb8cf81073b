package com.garterio.driver.main.viewmodel

import android.content.Intent
import android.os.Looper
import app.driver.LoginStateProvider
import app.driver.MainActivityComponentFactory
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.push.PushTappedEventHelper
import com.garterio.common_android.push.clickaction.data.RearPayPCData
import com.garterio.driver.splash.MainActivity
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import com.garterio.lib_common.login.LoginState
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * A tapped push notification: the launch intent carries the push's click data (push_click_action_data)
 * and tap event (push_tapped_data); the main screen hands the intent to its view model (built by the
 * screen's component over the app's graph), whose handleIntent passes the click data to the click
 * listener of its type, here the postpaid order's, which posts the order id, once the screen has built its tabs
 * (on a cold start the tap waits for them, also while the session is still INIT; a driver it then finds logged out gets
 * no tabs, so the tap goes on then). The same intent read again
 * (as the screen does on resume) taps nothing a second time. The screen's injection stops at Retrofit's
 * hidden base URL, so the graph's services built over Retrofit are empty stand-ins here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class PushTapClickTest {

    class Listener {
        val orders = mutableListOf<String>()

        @Subscriber(tag = "push_rear_pay")
        fun onRearPay(orderId: String) {
            orders += orderId
        }
    }

    private val listener = Listener().also { EventBus.getDefault().register(it) }

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    /** The session, logged in unless a test says otherwise: the real one is built over Retrofit. */
    private val session = object : LoginStateProvider {
        override val loginState = MutableStateFlow(LoginState.LOGGED_IN)
    }

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            if (method.name == "loginSession") return@newProxyInstance session
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, _, _ -> null }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(listener)

    private fun mainViewModel(): MainActivityViewModel {
        val activity = MainActivity()
        MainActivityComponentFactory.builder().setActivityModule(ActivityModule(activity)).setView(activity)
            .setAppComponent(appComponent()).build().inject(activity)
        return activity.viewModelFactory.create(MainActivityViewModel::class.java)
    }

    private fun tap() = Intent()
        .putExtra("push_click_action_data", RearPayPCData("order-7"))
        .putExtra("push_tapped_data", PushTappedEventHelper.TappedEvent("rear_pay", "{}", "push", "fcm", 1L, "t", "ride"))

    @Test
    fun aTappedRearPayNotificationReachesItsClickListenerOnceTheTabsAreBuilt() {
        // At a cold start the session is still INIT when initData takes its logged-out branch and calls handleIntent.
        session.loginState.value = LoginState.INIT
        val viewModel = mainViewModel()
        val tap = tap()

        // A cold start's call of handleIntent (initData), before the screen has registered and built its tabs: the tap waits.
        MainActivityViewModel.dispatch(arrayOf(viewModel, tap), 904104302, -904104291, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), listener.orders)
        session.loginState.value = LoginState.LOGGED_IN
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), listener.orders)

        // The screen builds its tabs for the delivery mode (onDeliveryModeChanged), then processLaunchIntent reads the intent on resume.
        MainActivityViewModel.dispatch(arrayOf(viewModel, null), -1952601950, 1952601952, 0)
        MainActivityViewModel.invokeMember(arrayOf(viewModel, tap), -313915169, 313915172, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("order-7"), listener.orders)
    }

    @Test
    fun aColdStartTapOfADriverFoundLoggedOutGoesOnOnceTheStateIsKnown() {
        session.loginState.value = LoginState.INIT
        val viewModel = mainViewModel()
        MainActivityViewModel.dispatch(arrayOf(viewModel, tap()), 904104302, -904104291, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), listener.orders)

        // The session settles logged out: no tabs will come, so the tap goes on at once.
        session.loginState.value = LoginState.LOGGED_OUT
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("order-7"), listener.orders)
    }
}
