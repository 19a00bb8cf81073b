package com.garterio.app_common.web.genesys

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.driver.AnalyticsTracker
import app.driver.AppCoroutineDispatchers
import app.driver.ConfigStore
import app.driver.DeliveryRequest
import app.driver.DriverAccountService
import app.driver.DriverTripInfo
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.OpenCsChatEventReporter
import com.garterio.global.driver.domain.launch.StateRegisterUrlBean
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.img.ImageCompressor
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The live chat screen's view model: the page it opens is the launch data's chat URL with the
 * driver's settings and the chat args in the fragment (queue picked by biz line), and the page's
 * JavaScript actions become screen events; an action it doesn't know is only logged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenesysWebViewModelTest {

    private val warnings = mutableListOf<String>()

    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
        val map = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name == "warn") warnings += args.orEmpty().joinToString()
            map[method.name]
        } as T
    }

    private fun viewModel(args: CsChatUrlHelper.CsChatArgs): GenesysWebViewModel {
        val app = RuntimeEnvironment.getApplication()
        val trip = fake<DriverTripInfo>(
            "getNote" to "en_SG", "getRemark" to "SG", "getVehicleType" to "24", "getDuration" to 512
        )
        val request = fake<DeliveryRequest>("getUpdatedAt" to "P", "getTitle" to "1", "getLabel" to "4w")
        return GenesysWebViewModel(
            SavedStateHandle(mapOf("cs_chat_args" to args)),
            CsChatUrlHelper(trip, fake<DriverAccountService>("getAccountInfo" to null), request),
            ImageCompressor(fake<KeyValueStore>(), app),
            fake<DriverLogger>(),
            object : AppCoroutineDispatchers(Dispatchers.Main, Dispatchers.Unconfined) {},
            OpenCsChatEventReporter(fake<AnalyticsTracker>(), trip, request),
        )
    }

    @Test
    fun chatPageCarriesTheArgsAndPageActionsBecomeEvents() {
        GlobalUtils.init(RuntimeEnvironment.getApplication())
        ConfigStore.saveStateRegisterUrlBean(
            StateRegisterUrlBean.createEmpty().copy(csChatUrlNew = "https://chat.test/start")
        )

        val vm = viewModel(CsChatUrlHelper.CsChatArgs.OrderArgs("D123", "RIDE"))
        val url = vm.csChatUrl.value
        assertEquals("https://chat.test/start", url.substringBefore("#"))
        val params = Uri.parse(url.replace("#", "?"))
        assertEquals("D123", params.getQueryParameter("order_id"))
        assertEquals("P_EN_DRIVER_CHAT_RH", params.getQueryParameter("queue_name"))
        assertEquals("SG", params.getQueryParameter("hcountry"))
        assertEquals("en_SG", params.getQueryParameter("hlang"))
        assertEquals("24", params.getQueryParameter("time_format"))
        assertEquals("512", params.getQueryParameter("revision"))

        val plain = Uri.parse(
            viewModel(CsChatUrlHelper.CsChatArgs.NoOrderArgs).csChatUrl.value.replace("#", "?")
        )
        assertNull(plain.getQueryParameter("order_id"))
        assertEquals("P_EN_DRIVER_CHAT", plain.getQueryParameter("queue_name"))

        vm.parseCustomJsAction("""{"action":"endChat"}""")
        assertNotNull(vm.endChatEvent.value)
        assertEquals(0, warnings.size)

        vm.parseCustomJsAction("""{"action":"noSuchAction"}""")
        assertEquals(1, warnings.size)
    }
}
