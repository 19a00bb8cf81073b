package app.driver

import android.app.Application
import com.garterio.global.driver.domain.launch.PhoneNumberMaskingBean
import com.garterio.global.driver.domain.launch.StateRegisterUrlBean
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The launch data's web page URLs that UserSessionProvider keeps (through ConfigStore) are the
 * ones ServiceUrls opens: the live chat page and the member center with its level.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionProviderTest {

    private val logged = mutableListOf<String>()

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, method, args -> if (method.name == "wtf") logged += args[0].toString(); null } as DriverLogger

    private fun launchConfig(urls: StateRegisterUrlBean) = LaunchConfig(
        token = "pkg", sessionId = "session", deviceId = "device", appVersion = "1.0",
        countryCode = "luna", redirectUrl = null, name = "https://web.test/", email = "rule",
        stateRegisterUrl = urls, phone = "stored", locale = "photo", region = "mdap", city = null,
        timezone = "batch", registrationOpen = true, message = "distance", active = true,
        permissions = listOf("web.test"), avatarUrl = null, cookie = "mqtt.test", featureFlags = null,
        phoneMasking = PhoneNumberMaskingBean(), otpEnabled = false, faceEnabled = false,
        pushEnabled = false, darkMode = false, title = "telegram", isNew = false, subtitle = "courier",
        footer = null, settings = null, label = "extra", otpClientIds = null,
    )

    @Test
    fun launchUrlsAreKeptForTheWebPages() {
        GlobalUtils.init(RuntimeEnvironment.getApplication())
        val provider: StringStore = UserSessionProvider(logger)
        val urls = StateRegisterUrlBean.createEmpty().copy(
            csChatUrlNew = "https://chat.test/start",
            memberCenter = "https://member.test/center",
        )

        provider.setValue(launchConfig(urls))
        provider.setValue("not a launch config")

        assertEquals("https://chat.test/start", provider.getLabel())
        assertEquals("https://member.test/center?vipLevel=0", provider.getName())
        assertEquals("mqtt.test", provider.getText())
        assertEquals(1, logged.size)
    }
}
