package app.driver

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.garterio.global.driver.common.entity.OrderInfo
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Working an order: the order detail's help menu offers what the order's state allows, and the help centre. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpMenuBuilderTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    private val builder by lazy {
        val context = RuntimeEnvironment.getApplication()
        // The appeal entry follows the flag the common config stores; chat and help centre stay off.
        val settings = AppPrefsStore(context).apply { setInfractionAppealEnabled(true) }
        HelpMenuBuilder(ResourceResolver(context), unused(), settings, unused(), unused(), unused())
    }

    private fun param(status: OrderInfo.Status, appeal: OrderInfo.InfractionInfo.Status) =
        HelpMenuBuilder.HelpMenuHelperParam(
            status = status,
            infractionInfo = OrderInfo.InfractionInfo(appeal, "v-1", 3, 0),
            shouldShowEmergencyBadge = false,
            payType = OrderInfo.PayType.CASH,
            isEnableComplaintEntrance = true,
            userTel = "600100200",
            smsTel = "600100300",
            orderFlowType = OrderInfo.OrderFlowType.NORMAL_ORDER
        )

    private fun items(result: HelpMenuBuilder.HelpMenuResult) =
        (result as HelpMenuBuilder.HelpMenuResult.Show).list

    @Test
    fun anOngoingOrderOffersUnreachableUserAndCancel() {
        val list = items(builder.buildHelpMenu(param(OrderInfo.Status.ON_GOING, OrderInfo.InfractionInfo.Status.UNKNOWN)))

        assertEquals(listOf("USER_UNREACHABLE", "CANCEL_ORDER"), list.map { it.tag })
    }

    @Test
    fun theHelpCentreIsOfferedWithTheLaunchConfigsLink() {
        val context = RuntimeEnvironment.getApplication()
        // The new CS chat is on, and the help-centre link is stored as SetWebLinkUseCase stores it from the launch config.
        val settings = AppPrefsStore(context).apply { setEnableNewDriverCsChat(true); setLinkNewFaqDriver("https://help.test/faq") }
        val helpMenu = HelpMenuBuilder(ResourceResolver(context), unused(), settings, unused(), unused(), unused())
        val list = items(helpMenu.buildHelpMenu(param(OrderInfo.Status.ON_GOING, OrderInfo.InfractionInfo.Status.UNKNOWN)))

        assertEquals(listOf("HELP_CENTER", "USER_UNREACHABLE", "CANCEL_ORDER"), list.map { it.tag })
    }

    @Test
    fun aCancelledOrderOffersTheAppealOnlyWhileItCanBeAppealed() {
        val open = items(builder.buildHelpMenu(param(OrderInfo.Status.USER_CANCELLED, OrderInfo.InfractionInfo.Status.ABLE_TO_APPEAL)))
        val submitted = items(builder.buildHelpMenu(param(OrderInfo.Status.USER_CANCELLED, OrderInfo.InfractionInfo.Status.SUBMITTED)))

        assertEquals(listOf("CANCELLATION_APPEAL"), open.map { it.tag })
        assertTrue(open.single().clickable)
        assertEquals(listOf("CANCELLATION_APPEAL"), submitted.map { it.tag })
        assertFalse(submitted.single().clickable)
    }
}
