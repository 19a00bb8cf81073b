package app.driver

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.app_common.web.WebViewActivity
import com.garterio.driver.main.arouter.MainRouteProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A path that the code opens a screen by (ViewUtil, WebNavigator: "/appcommon/WebViewActivity") reaches
 * that screen once the program's own start has set the router up: ARouterInitializer hands it the route
 * classes before ARouter.init, since no dex scan finds them off a device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteTableTest {

    @Test
    fun webPathStartsWebViewActivityWithItsArguments() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceInfoProvider2(app)).init(app)

        ARouter.getInstance().build("/appcommon/WebViewActivity").withString("url", "https://example.test/page").navigation(app)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://example.test/page", started.getStringExtra("url"))
    }

    @Test
    fun policyProviderPathGivesTheLauncherItsRouteProvider() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceInfoProvider2(app)).init(app)

        val provider = navigateToProviderFromJava(ARouter.getInstance(), "/main/MainRouteProviderImpl")

        assertTrue(provider is MainRouteProviderImpl)
    }
}
