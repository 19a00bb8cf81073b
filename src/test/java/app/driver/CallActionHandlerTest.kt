package app.driver

import android.app.Application
import com.garterio.common_android.monitor.impl.OrderFlowMonitor
import com.garterio.driver.module_record.mvvm.orderdetails.actionhandler.call.CallActionSource
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Call the customer: a call from the order detail dials the number the masking rules give. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallActionHandlerTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private val lookups = mutableListOf<OrderPhoneNumberArgs>()
    private val events = mutableListOf<Map<String, Any?>>()
    private var lookup: Result<OrderPhoneNumberResult> = Result.failure(IllegalStateException("no number"))

    private fun handler(configure: AppPrefsStore.() -> Unit): CallActionHandler {
        val settings = AppPrefsStore(RuntimeEnvironment.getApplication()).apply(configure)
        val orders = object : OrderApiService by unused() {
            override suspend fun fetchOrderPage(args: OrderPhoneNumberArgs): Result<OrderPhoneNumberResult> {
                lookups += args
                return lookup
            }
        }
        val analytics = object : EventSink by unused() {
            override fun sendDescribedEvent(desc: EventDescriptor) {
                events.add(desc.eventData)
            }
        }
        val contactService = ContactService(
            ContactAccessPolicy(unused(), unused(), settings),
            ContactUuidRecorder(unused(), unused()),
            PhoneNumberFetcher(orders),
            settings
        )
        return CallActionHandler(
            OrderFlowMonitor(unused()),
            OrderFlowReporter(unused(), unused()),
            FlagAdapter(unused()),
            contactService,
            analytics,
            OrderEditInteractor(orders, BeforeLoadingTypeResolver(settings, unused()))
        )
    }

    private val order: OrderInfo = OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-7").mapOrderInfo()).copy(
        orderFlowType = OrderInfo.OrderFlowType.NORMAL_ORDER,
        beforeLoadingUiType = OrderInfo.BeforeLoadingUIType.CALLED_USER_AND_LOADING
    )

    private val args = CallArgs(CallActionSource.CONTACT, "o-7", "600100200", 2, "user")

    @Test
    fun withMaskingOnTheLookedUpProxyNumberIsDialed() = runBlocking {
        lookup = Result.success(OrderPhoneNumberResult("700900900", true, "2030-01-01"))
        val handler = handler { setDeliveryPhoneNumberMaskingEnabled(true) }

        val outcome = handler.handleAction(args, order)

        assertEquals(CallOutcome.Connect.Call("700900900"), outcome)
        assertEquals(listOf(OrderPhoneNumberArgs("o-7", "600100200", 2, "user")), lookups)
        assertEquals("proxy", events.single()["number_type"])
    }

    @Test
    fun withMaskingOffTheOrderNumberIsDialedWithoutALookup() = runBlocking {
        val outcome = handler { setDeliveryPhoneNumberMaskingEnabled(false) }.handleAction(args, order)

        assertEquals(CallOutcome.Connect.Call("600100200"), outcome)
        assertEquals(emptyList<OrderPhoneNumberArgs>(), lookups)
        assertEquals("real", events.single()["number_type"])
    }

    @Test
    fun aFailedLookupFallsBackToTheOrderNumberOnlyWhereTheConfigAllowsIt() = runBlocking {
        val allowed = handler {
            setDeliveryPhoneNumberMaskingEnabled(true)
            setDeliveryPhoneNumberFallbackAllowed(true)
        }.handleAction(args, order)
        val refused = handler {
            setDeliveryPhoneNumberMaskingEnabled(true)
            setDeliveryPhoneNumberFallbackAllowed(false)
        }.handleAction(args, order)

        assertEquals(CallOutcome.Connect.Call("600100200"), allowed)
        assertEquals(CallOutcome.Blocked.Restricted, refused)
    }
}
