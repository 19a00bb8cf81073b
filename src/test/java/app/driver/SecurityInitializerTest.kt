package app.driver

import android.app.Application
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The security SDK starts from the data center that the launch data left in UserSessionProvider;
 * with none, start() logs the failure and starts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityInitializerTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args -> calls += method.name + args.orEmpty().joinToString(",", ":"); null } as T

    @Test
    fun emptyDataCenterStartsNoSdk() {
        val app = RuntimeEnvironment.getApplication()
        GlobalUtils.init(app)
        AppUrlConfig.getInstance().setStoredValue("")
        val initializer = SecurityInitializer(
            app, recorder<DriverLogger>(), recorder<AnalyticsTracker>(), UserSessionProvider(recorder()),
            recorder<ILoginRepository>(), recorder<DriverAccountService>()
        )

        initializer.start()

        assertEquals(listOf("logScreenView:,SecuritySdkProvider init failed, empty dataCenter"), calls)
    }
}
