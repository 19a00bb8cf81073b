package com.garterio.app_common.web.helpcenter

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.driver.CoroutineContextProvider
import app.driver.EventSink
import app.driver.DriverLogger
import app.driver.NetworkStatusMonitor
import app.driver.CommonConfigStore
import app.driver.Triple3Holder
import app.driver.UrlNormalizer
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.app_common.dialog.helpCenterDialog.DialogOption
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.NavigationEvent
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.ViewState
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The help centre page's view model: the page's custom JS actions become screen events (an order
 * tap opens the help menu, whose live-chat choice opens the chat for that order), and back either
 * steps back in the page or leaves, unless the screen was opened to close at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpCenterWebViewModelTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private val logged = mutableListOf<String>()

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "wtf" || method.name == "e") logged += args.last().toString()
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    private fun viewModel(vararg state: Pair<String, Any?>): HelpCenterWebViewModel {
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val network = NetworkStatusMonitor(
            RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Unconfined),
            dispatchers as CoroutineContextProvider, fake<DriverLogger>()
        )
        return HelpCenterWebViewModel(
            SavedStateHandle(mapOf(*state)), fake<DriverLogger>(), fake<EventSink>(), fake<CommonConfigStore>(),
            UrlNormalizer(), dispatchers, network
        )
    }

    private fun <T> Flow<T>.record(): List<T> {
        val seen = mutableListOf<T>()
        CoroutineScope(Dispatchers.Unconfined).launch { collect { seen += it } }
        return seen
    }

    @Test
    fun orderTapOpensTheMenuAndLiveChatOpensTheChatForThatOrder() {
        val vm = viewModel()
        val events = vm.navigationEvents.record()

        // As the page's bridge (webcall) hands them on: JSON whose "action" names the action.
        vm.parseCustomJsAction("""{"action":"clickOrder","biz_line":"RIDE","orderId":"D42"}""")
        assertTrue(vm.dialogVisible.value)

        vm.onDialogOption(DialogOption.LIVE_CHAT)
        assertFalse(vm.dialogVisible.value)
        assertEquals(listOf(NavigationEvent.LiveChat("D42", "RIDE", null)), events)

        // A feedback link without a URL is only logged; one with a URL opens it.
        vm.parseCustomJsAction("""{"action":"openFeedback","title":"Help","url":" "}""")
        assertEquals(1, events.size)
        assertEquals(listOf("onFeedback url is blank"), logged)
        vm.parseCustomJsAction("""{"action":"openFeedback","title":"Help","url":"https://help.test/f"}""")
        assertEquals(NavigationEvent.FeedBack("Help", "https://help.test/f"), events.last())

        // A message that is not JSON is logged and changes nothing.
        vm.parseCustomJsAction("""{"action":"openChat",broken""")
        assertEquals(2, events.size)
        assertEquals(2, logged.size)
    }

    @Test
    fun backStepsBackInThePageUnlessTheScreenIsToClose() {
        val vm = viewModel()
        val states = vm.visibility.record()
        vm.updateVisibility(true)
        vm.updateVisibility(false)
        assertEquals(listOf(ViewState.Show, ViewState.Close), states)

        val closing = viewModel("closeWeb" to true)
        val closingStates = closing.visibility.record()
        closing.updateVisibility(true)
        assertEquals(listOf(ViewState.Close), closingStates)
    }

    @Test
    fun aTrackingEventWithANestedOptionIsLoggedInsteadOfCrashing() {
        val vm = viewModel()
        vm.parseCustomJsAction("""{"action":"trackEventH5","event_id":"faq_view","options":{"page":{"id":"faq"}}}""")
        assertEquals(listOf("trackEventH5: options must be primitive values"), logged)
    }
}
