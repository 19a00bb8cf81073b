package com.garterio.driver.module_record.mvvm.orderLoading

import androidx.lifecycle.SavedStateHandle
import app.driver.DialogPushHandler
import app.driver.OrderInfoMapper
import app.driver.mapOrderInfo
import app.driver.RecordOrderComponent
import com.garterio.common_android.di.ActivityModule
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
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
 * Loading the goods at pickup: the loading screen's component (RecordOrderComponent) injects
 * the screen from the app's graph, and the view model's help answer decides where "yes, cancel"
 * leads. The screen is made, not started (it stops at the locale's hidden-string decode).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordOrderLoadingComponentTest {

    /** The real graph, except that a service it can only build over Retrofit is an empty stand-in (its clocks read 0). */
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe

    private fun appComponent(): AppComponent {
        val real = (RuntimeEnvironment.getApplication() as App).appComponent
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(method.returnType)) { _, m, _ ->
                    if (m.returnType == java.lang.Long.TYPE) 0L else null
                }
                else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
    }

    private fun injectedScreen(): RecordOrderLoadingActivity {
        val activity = RecordOrderLoadingActivity()
        RecordOrderComponent.builder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(activity))
            .build().inject(activity)
        return activity
    }

    private fun order(gracePeriodEnd: Long?): OrderInfo =
        OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-24").mapOrderInfo())
            .copy(isOpenCancelOrder = true, cancelOrderEndGracePeriod = gracePeriodEnd)

    private fun viewModel(activity: RecordOrderLoadingActivity, order: OrderInfo, liveChat: Boolean) =
        activity.viewModelFactory.create(SavedStateHandle(mapOf("order_info" to order, "live_chat_enabled" to liveChat)))
            as RecordOrderLoadingViewModel

    /** The component joins the screen to the app's push graph and builds its view model. */
    @Test
    fun componentInjectsTheLoadingScreen() {
        val activity = injectedScreen()
        assertTrue(activity.pushNotificationProxy is DialogPushHandler)
        assertTrue(viewModel(activity, order(null), false) is RecordOrderLoadingViewModel)
    }

    /**
     * "Yes" on the help dialog opens the cancel page while the grace period runs; once it is over
     * it opens the live chat where that is on, and does nothing otherwise.
     */
    @Test
    fun yesLeadsToCancelPageOnlyWithinTheGracePeriod() {
        val activity = injectedScreen()
        val open = order(Long.MAX_VALUE)
        val withinGrace = viewModel(activity, open, true)
        withinGrace.onYesClicked()
        assertEquals(RecordOrderLoadingViewModel.NavigationEvent.GoToCancelOrderPage(open), withinGrace.navigationEvent.value?.consume())

        val graceOver = viewModel(activity, order(0L), true)
        graceOver.onYesClicked()
        assertEquals(RecordOrderLoadingViewModel.NavigationEvent.OpenLiveChat, graceOver.navigationEvent.value?.consume())

        val noChat = viewModel(activity, order(0L), false)
        noChat.onYesClicked()
        assertEquals(RecordOrderLoadingViewModel.NavigationEvent.NoAction, noChat.navigationEvent.value?.consume())
    }
}
