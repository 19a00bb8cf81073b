package app.driver

import androidx.lifecycle.SavedStateHandle
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeActivity
import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeViewModel
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Sending the bill with add-on fees: the send-bill screen's and the fee editor's components
 * inject their screens from the app's graph, and the bill sender tells a refused fee setup from a
 * failed send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class RecordSendBillComponentTest {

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
    fun sendBillComponentsInjectTheirScreens() {
        val sendBill = RecordSendBillActivity()
        RecordSendBillComponent.builder().bindAppComponent(appComponent()).bindActivityModule(ActivityModule(sendBill))
            .build().inject(sendBill)
        assertTrue(sendBill.notificationPolicyWriter is NotificationSettings)
        assertTrue(sendBill.pushNotificationProxy is DialogPushHandler)
        assertTrue(sendBill.viewModelFactory.create(SavedStateHandle()) is RecordSendBillViewModel)

        val fees = RecordAdditionalFeeActivity()
        DaggerRecordAdditionalFeeComponent.builder().appComponent(appComponent()).activityModule(ActivityModule(fees))
            .build().inject(fees)
        assertTrue(fees.pushNotificationProxy is DialogPushHandler)
        assertTrue(fees.viewModelFactory.create(SavedStateHandle()) is RecordAdditionalFeeViewModel)
    }

    /** Codes 10016-10019 mean the fee setup is refused; any other failure is a failed send of that order. */
    @Test
    fun billSenderMapsTheServerAnswer() = runBlocking {
        val sent = mutableListOf<OrderBillArgs>()
        fun sender(answer: Result<Unit>): OrderDetailLoader {
            val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderApiService::class.java)) { _, method, _ ->
                error("not used: ${method.name}")
            } as OrderApiService
            return OrderDetailLoader(object : OrderApiService by unused {
                override suspend fun bookOrder(args: OrderBillArgs): Result<Unit> = answer.also { sent += args }
            })
        }
        val items = listOf(SendBillItemWithAddOn("Toll", 2, 1250, "", isCommission = false, isTaxable = true))
        assertEquals(ActionResult.OrderOutcome.Success("o-7"), sender(Result.success(Unit)).fetchOrderDetail("o-7", "", items))
        assertEquals(OrderBillArgs("o-7", "", listOf(OrderBillArgs.BillPriceInfo("Toll", 2, 1250, "", false, true))), sent.single())
        assertEquals(ActionResult.WrongConfiguration("fee type closed"),
            sender(Result.failure(ApiException(200, 10017, "fee type closed", ""))).fetchOrderDetail("o-7", "", items))
        val failed = sender(Result.failure(ApiException(200, 500, "busy", ""))).fetchOrderDetail("o-7", "", items)
        assertTrue(failed is ActionResult.OrderOutcome.Failure && failed.orderUuid == "o-7")
    }
}
