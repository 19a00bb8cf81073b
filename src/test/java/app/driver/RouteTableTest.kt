package app.driver

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.garterio.app_common.web.WebViewActivity
import com.garterio.app_common.web.membership.MembershipWebActivity
import com.ellenia.module_plus.deliveryPlusSetting.ui.DeliveryPlusSettingFragment
import com.ellenia.module_plus.deliveryPlusWebView.ui.DeliveryPlusFragment
import com.garterio.driver.main.arouter.MainRouteProviderImpl
import com.garterio.driver.main.mvp.ui.InAppMessageActivity
import com.garterio.driver.module_home.HomeMainFragment
import com.garterio.driver.module_home.mvvm.filter.OrderFilterActivity
import com.garterio.driver.module_home.mvvm.inbox.InboxActivity
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileFragment
import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalFragment
import com.garterio.driver.module_record.mvvm.recordorderlist.RecordMainFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.global.driver.onboarding.OnboardingDepositActivity
import com.garterio.driver.module_task.mvp.ui.TaskWebListFragment
import com.garterio.driver.module_task.mvp.ui.WebTaskDetailActivity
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
 * classes before ARouter.init, since no dex scan finds them off a device. The main screen's tabs are
 * created through FragmentRouter, ARouter handing each its arguments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteTableTest {

    @Test
    fun webPathStartsWebViewActivityWithItsArguments() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)

        ARouter.getInstance().build("/appcommon/WebViewActivity").withString("url", "https://example.test/page").navigation(app)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("https://example.test/page", started.getStringExtra("url"))
    }

    @Test
    fun policyProviderPathGivesTheLauncherItsRouteProvider() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)

        val provider = navigateToProviderFromJava(ARouter.getInstance(), "/main/MainRouteProviderImpl")

        assertTrue(provider is MainRouteProviderImpl)
    }

    @Test
    fun shellPathsNameTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)

        mapOf(
            "/main/InAppMessageActivity" to InAppMessageActivity::class.java,
            "/onboarding/OnboardingDepositActivity" to OnboardingDepositActivity::class.java,
            "/home/InboxActivity" to InboxActivity::class.java,
            "/home/OrderFilterActivity" to OrderFilterActivity::class.java,
            "/home/NewFaceRecognitionActivity" to com.garterio.driver.module_home.face_recognition.NewFacialRecognitionActivity::class.java,
            "/home/DriveRouteSDKActivity" to com.garterio.driver.module_home.mvp.ui.activity.DriveRouteSDKActivity::class.java,
            "/login/LoginActivity" to com.garterio.driver.login.login.LoginActivity::class.java,
        ).forEach { (path, screen) ->
            val card = ARouter.getInstance().build(path)
            LogisticsCenter.completion(card)
            assertEquals(path, screen, card.destination)
        }

        ARouter.getInstance().build("/task/WebTaskDetailActivity").withString("url", "https://example.test/task").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebTaskDetailActivity::class.java.name, started.component?.className)
        assertEquals("https://example.test/task", started.getStringExtra("url"))

        GlobalUtils.init(app)
        WebNavigator.openMemberService(app, "https://example.test/vip")
        val member = shadowOf(app).nextStartedActivity
        assertEquals(MembershipWebActivity::class.java.name, member.component?.className)
        assertEquals("https://example.test/vip", member.getStringExtra("url"))
    }

    @Test
    fun tabsAreCreatedThroughFragmentRouterWithTheirArguments() {
        val app = RuntimeEnvironment.getApplication()
        ARouterInitializer(DeviceAppConfig(app)).init(app)

        val wallet = FragmentRouter.myWalletFragment(true)
        assertTrue(wallet is MyWalletGlobalFragment)
        assertTrue(wallet.requireArguments().getBoolean("needFormat"))
        mapOf(
            FragmentRouter.homeFragment() to HomeMainFragment::class.java,
            FragmentRouter.recordFragment() to RecordMainFragment::class.java,
            FragmentRouter.taskFragment() to TaskWebListFragment::class.java,
            FragmentRouter.driverProfileFragment() to DriverProfileFragment::class.java,
            FragmentRouter.webviewFragment() to DeliveryPlusFragment::class.java,
            FragmentRouter.settingFragment() to DeliveryPlusSettingFragment::class.java,
        ).forEach { (tab, screen) -> assertEquals(screen, tab.javaClass) }
    }
}
