package com.garterio.driver.module_record

import android.app.Application
import app.driver.AppPrefsStore
import app.driver.StringStore
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel.ChatEntry
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel.OrderResult
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Delivery code: the code the recipient gives confirms the order only when it matches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryCodeViewModelTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private fun viewModel(chatEnabled: Boolean, chatId: String?): DeliveryCodeViewModel {
        val settings = AppPrefsStore(RuntimeEnvironment.getApplication()).apply { setEnableNewDriverCsChat(chatEnabled) }
        val session = object : StringStore by unused() {
            override fun getChatId(): String? = chatId
        }
        return DeliveryCodeViewModel(settings, session).apply {
            updateOrderInfo(pageSource = "order_detail", orderId = "o-7", bizLine = "delivery", statusCode = "4821")
        }
    }

    @Test
    fun onlyTheStoredCodeConfirmsTheOrder() {
        val viewModel = viewModel(chatEnabled = false, chatId = null)

        assertEquals(OrderResult.Success("o-7"), viewModel.resolveOrderResult("4821"))
        assertEquals(OrderResult.NotFound, viewModel.resolveOrderResult("4822"))
        assertEquals(4, viewModel.getStatusCodeLength())
    }

    @Test
    fun liveChatIsOfferedOnlyWithTheFlagAndAChat() {
        assertEquals(ChatEntry.LiveChat("o-7", "delivery"), viewModel(chatEnabled = true, chatId = "chat-1").resolveChatEntry())
        assertEquals(ChatEntry.Unavailable, viewModel(chatEnabled = true, chatId = "").resolveChatEntry())
        assertEquals(ChatEntry.Unavailable, viewModel(chatEnabled = false, chatId = "chat-1").resolveChatEntry())
    }
}
