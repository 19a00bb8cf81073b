package com.garterio.driver.module_personal_center

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.driver.ActionRemote
import app.driver.ApiResult
import app.driver.CheckEligibilityConditionResult
import app.driver.DriverAccountService
import app.driver.DriverTripInfo
import app.driver.OffboardingRepository
import app.driver.OnDutyPrefs
import app.driver.ReportDelegate
import com.garterio.app_common.lbs.LBSController
import com.garterio.app_common.location.MapReportService
import com.garterio.app_common.web.vehicle.VehicleChangeWebActivity
import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneNumberActivity
import com.garterio.driver.module_personal_center.mvvm.view.DriverProfileDetailsActivity
import com.garterio.global.driver.common.entity.webview.JsParam
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.UncaughtExceptionRule
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile-details screen, started with its own component over the app's graph: back from the
 * vehicle-change captcha it opens the vehicle-change page with the link its view model builds and shows the snackbar
 * the page closes with;
 * and, as every screen on the notification base does when it starts, it brings location reporting in
 * line with the LBS setting off duty; a tap at the delete-account row's place asks whether the account
 * may be deleted, the offboarding's first step; a phone change the server refuses comes back with its reason, which
 * the screen shows. The driver's account, the account actions and the device values (hidden ones) are given at the
 * graph's boundary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class ProfileDetailsScreenTest {

    @get:Rule val crashes = UncaughtExceptionRule()

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val app = RuntimeEnvironment.getApplication() as TestApp
    private val real = (app as App).appComponent

    /** An empty stand-in: flows are empty, texts blank, numbers zero. */
    private fun empty(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
        when (m.returnType) {
            Flow::class.java -> emptyFlow<Any>()
            String::class.java -> ""
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Boolean.TYPE -> false
            else -> null
        }
    }

    private inline fun <reified T> empty(): T = empty(T::class.java) as T

    /** Starts the screen over the app's graph with [replaced] members; what stops at a hidden value is an empty stand-in. */
    private fun startScreen(intent: Intent, replaced: Map<String, Any> = emptyMap()): DriverProfileDetailsActivity {
        val givenDevice = mapOf("appConfigProvider" to empty<DriverTripInfo>()) + replaced
        val component = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            givenDevice[method.name] ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) empty(method.returnType) else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, component)
        return Robolectric.buildActivity(DriverProfileDetailsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theCaptchaTokenOpensTheVehicleChangePageAndItsClosingSnackbarShows() {
        val driver = unsafe.allocateInstance(DriverAccountInfoResult::class.java) as DriverAccountInfoResult
        for ((name, value) in listOf("phoneNo" to "0812", "driverFid" to "7")) {
            DriverAccountInfoResult::class.java.getDeclaredField(name).apply { isAccessible = true }.set(driver, value)
        }
        val accounts = object : DriverAccountService by empty<DriverAccountService>() {
            override suspend fun fetchAccountInfo(forceRefresh: Boolean) = ApiResult.ApiSuccess(driver)
        }
        // The common config's vehicle-change address, as SetCommonConfigUseCase stores it.
        real.commonConfigProvider().setVehicleChangeLimit("https://driver.test")
        val intent = Intent(app, DriverProfileDetailsActivity::class.java).putExtra("hCaptchaToken", "tok")
        val screen = startScreen(intent, mapOf("driverAccountRepository" to accounts))

        // The account's filter settings are saved in the background before the link is built.
        var opened: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (opened == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(screen).nextStartedActivity
        }
        assertEquals(VehicleChangeWebActivity::class.java.name, opened?.component?.className)
        assertTrue(opened!!.getStringExtra("url")!!.startsWith("https://driver.test/otp/?redirectNextPageto=/vehicleChange&phone=0812&hcaptchaToken=tok"))

        // The page closes with a snackbar, as VehicleChangeWebActivity hands it back.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, Intent()
            .putExtra("snack_bar_type", JsParam.CloseWebView.SnackBar.Type.SUCCESS).putExtra("snack_bar_msg", "Vehicle change submitted"))
        val snackbar = shadowOf(app).latestPopupWindow.contentView
        assertEquals("Vehicle change submitted", snackbar.findViewById<TextView>(com.components.R.id.title).text.toString())
    }

    @Test
    fun aStartingScreenStartsLocationReportingOnlyWhileTheSettingIsOn() {
        fun reportServiceBound() = shadowOf(app).boundServiceConnections.isNotEmpty() &&
            shadowOf(app).nextStartedService?.component?.className == MapReportService::class.java.name
        val settings = real.commonConfigProvider()
        val intent = Intent(app, DriverProfileDetailsActivity::class.java)
        // The controller is one a process; one made in an earlier test would bind through that test's application.
        LBSController.getInstance(app).release()
        // Off duty the setting decides (on duty reporting runs: HomeHallTest).
        OnDutyPrefs.setOnDuty(false)

        // The common config's switch, as SetCommonConfigUseCase stores it.
        settings.setEnableOffDutyGpsCollection(true)
        startScreen(intent)
        assertTrue(ReportDelegate(app).isReportEnable())
        assertTrue(reportServiceBound())

        settings.setEnableOffDutyGpsCollection(false)
        startScreen(intent)
        assertEquals(false, ReportDelegate(app).isReportEnable())
        assertTrue(shadowOf(app).boundServiceConnections.isEmpty())
        LBSController.getInstance(app).release()
    }

    @Test
    fun aTapOnTheDeleteAccountRowAsksWhetherTheAccountMayGo() {
        var asked = 0
        val offboarding = object : OffboardingRepository by empty<OffboardingRepository>() {
            override suspend fun fetchWithdrawStatus() = Result.failure<CheckEligibilityConditionResult>(Exception("offline")).also { asked++ }
        }
        val screen = startScreen(Intent(app, DriverProfileDetailsActivity::class.java), mapOf("driverOffBoardingRepository" to offboarding))
        tapAtMiddle(screen.findViewById(R.id.ll_delete_account))
        val deadline = System.currentTimeMillis() + 10_000
        while (asked == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, asked)
    }

    @Test
    fun aRefusedPhoneChangeShowsTheServersReasonBackOnTheScreen() {
        val allowed = object : ActionRemote {
            override suspend fun submit(action: String) = Result.success(Unit)
        }
        val screen = startScreen(Intent(app, DriverProfileDetailsActivity::class.java), mapOf("getStatusBasedControlRepository" to allowed))
        tapAtMiddle(screen.findViewById(R.id.rl_phone_number_item))
        var change: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (change == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            change = shadowOf(screen).peekNextStartedActivity()
        }
        assertEquals(ChangePhoneNumberActivity::class.java.name, change?.component?.className)

        // The phone change ends as its fragments end it when the server refuses.
        shadowOf(screen).receiveResult(change, Activity.RESULT_OK, Intent().putExtra("ERROR_SNACKBAR_MSG", "Number already in use"))
        val snackbar = shadowOf(app).latestPopupWindow.contentView
        assertEquals("Number already in use", snackbar.findViewById<TextView>(com.components.R.id.title).text.toString())
    }
}
