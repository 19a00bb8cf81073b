package app.driver

import android.app.Application
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.global.driver.remote.dapi.order.OrderInfoRawResponse
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Contact: the taken order's contact line shows the customer's phone tail; a cancelled order turns contact off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderContactPresenterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val presenter = OrderContactPresenter(
        ResourceResolver(context),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatEventSource::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ChatEventSource,
    )

    private fun order(userTel: String): OrderInfo =
        OrderInfoMapper.toOrderInfo(OrderInfoRawResponse(uuid = "o-3", userTel = userTel).mapOrderInfo())

    @Test
    fun theContactLineShowsThePhoneTailAndACancelledOrderDisablesContact() = runBlocking {
        val label = context.getString(R.string.record_text_order_contact)
        val ongoing = presenter.updateState(presenter.defaultState(), order("13800001234"))

        assertTrue(ongoing.enabled)
        assertEquals("$label ${context.getString(R.string.record_tail_number_value, "1234")}", ongoing.phoneNumber)

        val cancelled = presenter.updateState(ongoing, order("13800001234").copy(status = OrderInfo.Status.USER_CANCELLED))
        assertFalse(cancelled.enabled)
        assertEquals(ActionState.Visible.Hide, cancelled.action)
    }
}
