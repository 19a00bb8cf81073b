package com.garterio.driver.module_personal_center

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.driver.ApiResult
import app.driver.DaggerDriverOffboardingComponent
import app.driver.DeactivationArgs
import app.driver.DriverLoginInfo
import app.driver.DriverAccountService
import app.driver.DriverOffBoardingDepositWithdrawalSubmitResult
import app.driver.DriverTripInfo
import app.driver.EngineTracker
import app.driver.JsCallbackSender
import app.driver.ModuleRegistry
import app.driver.OffBoardingOptions
import app.driver.OffboardingRepository
import app.driver.OnboardingRepository
import app.driver.OtpJwtResult
import app.driver.OtpRepository
import app.driver.OtpVerifyCodeRequestArgs
import app.driver.OtpVerifyCodeResult
import app.driver.PaladinHost
import app.driver.PaladinInitializer
import app.driver.PaladinRouteHandler
import app.driver.SignInUseCase
import com.garterio.app_common.paladin.module.OTPModule
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffboardingActivity
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingViewModel
import com.garterio.global.driver.domain.login.ILoginRepository
import com.garterio.global.driver.domain.onboarding.DriverOnboarding
import com.garterio.global.driver.domain.onboarding.OnboardingStatus
import com.garterio.lib_common.TestApp
import com.garterio.lib_common.base.App
import com.garterio.lib_common.di.AppComponent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Offboarding: the OTP page's script module verifies the code and posts the client id and token
 * its readers take; the offboarding view model, as its component builds it, asks for the deletion with
 * that pair, and the deposit withdrawal reloads the onboarding state under the signed-in user's token.
 * The OTP, offboarding and onboarding services are given at the graph's boundary.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class OffboardingAuthorizationTest {

    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val calls = mutableListOf<String>()

    /** An empty stand-in: flows are empty, texts blank; [answer] gives chosen members by name. */
    private fun empty(type: Class<*>, answer: (String) -> Any? = { null }): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) {
                Flow::class.java -> emptyFlow<Any>()
                String::class.java -> ""
                else -> null
            }
        }

    private inline fun <reified T> empty(noinline answer: (String) -> Any? = { null }): T = empty(T::class.java, answer) as T

    /** Stands for the offboarding screen's subscriber (DriverOffboardingActivity.onCodeVerifySuccess). */
    class OffboardingScreen {
        val verified = mutableListOf<Pair<String, String>>()

        @Subscriber(tag = "event_code_verify_success")
        fun onCodeVerifySuccess(pair: Pair<String, String>) {
            verified += pair
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theOtpPairAuthorizesTheDeletionAndTheOnboardingStateIsKeptUnderTheToken() {
        val otp = object : OtpRepository by empty<OtpRepository>() {
            override suspend fun fetchOtpToken(key: String) = Result.success("client-7")
            override suspend fun sendOtp(phoneNumber: String, marketId: String) = Result.success(OtpJwtResult("sign-in-jwt", 0))
            override suspend fun verifyOtpCode(phoneNumber: String, marketId: String, request: OtpVerifyCodeRequestArgs) =
                Result.success(OtpVerifyCodeResult("token-7", "OFFBOARDING", ""))
        }
        val offboarding = object : OffboardingRepository by empty<OffboardingRepository>() {
            override suspend fun submitAccountDetails(authorization: String, clientId: String, deactivateReasons: OffBoardingOptions): Result<Unit> {
                calls += "delete client=$clientId authorization=$authorization"
                return Result.success(Unit)
            }
            override suspend fun fetchTransferEligibility(args: DeactivationArgs.SmsCodeArgs) =
                Result.success<DriverOffBoardingDepositWithdrawalSubmitResult?>(DriverOffBoardingDepositWithdrawalSubmitResult(true, "sent"))
        }
        val onboarding = object : OnboardingRepository by empty<OnboardingRepository>() {
            override suspend fun getOnboarding(phoneNumber: String) = Result.success<DriverOnboarding?>(null).also { calls += "read $phoneNumber" }
            override suspend fun getOnboardingStatus() = Result.success(OnboardingStatus(true, 0, "", "",
                OnboardingStatus.SkipOption(""), "", emptyList(), OnboardingStatus.StatusReferralInfo("", "", false, "", "")))
            override suspend fun saveOnboarding(phoneNumber: String, onboarding: DriverOnboarding) = Result.success(Unit).also { calls += "save $phoneNumber" }
        }
        val login = object : ILoginRepository by empty<ILoginRepository>() {
            override fun getCurrentUser() = DriverLoginInfo("", "session-9", 1, "0812", false, null, "")
            override suspend fun clearUserData() = Result.success(Unit)
        }
        val replaced = mapOf(
            "odokoRepository" to otp,
            "otpGetJwtUseCase" to SignInUseCase(otp) { empty { if (it == "getLabel") "offboarding" else null } },
            "appConfigProvider" to empty<DriverTripInfo> { if (it == "getRemark") "1" else null },
            "driverOffBoardingRepository" to offboarding,
            "driverOnboardingRepository" to onboarding,
            "loginRepository" to login,
            "driverAccountRepository" to empty<DriverAccountService> { if (it == "fetchAccountInfo") ApiResult.Error(Exception("offline")) else null },
        )
        val app = RuntimeEnvironment.getApplication() as TestApp
        val real = (app as App).appComponent
        val graph = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            replaced[method.name] ?: try {
                method.invoke(real, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                if (method.returnType.isInterface) empty(method.returnType) else unsafe.allocateInstance(method.returnType)
            }
        } as AppComponent
        TestApp::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app, graph)

        // The OTP page, as the Paladin registry builds its module, verifies the code of a signed-in driver.
        PaladinInitializer(app, PaladinRouteHandler(), empty<EngineTracker>(), false).start()
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = PaladinHost(page, "OTP", "otp", null)
        val module = host.getBridge(ModuleRegistry().getBridgeInfo("GDOTPModule")) as OTPModule
        val screen = OffboardingScreen().also { EventBus.getDefault().register(it) }
        module.verifyOTPCode(JSONObject().put("clientName", "CLIENT_OFFBOARDING").put("phoneNumber", "").put("code", "1234"),
            object : JsCallbackSender(host, "cb") {
                override fun resolve(resultData: JSONObject) = Unit
            })
        waitFor { screen.verified.isNotEmpty() }
        EventBus.getDefault().unregister(screen)
        assertEquals(listOf("client-7" to "token-7"), screen.verified)

        // The screen hands the pair on in that order to its view model, which its component builds.
        val activity = DriverOffboardingActivity()
        DaggerDriverOffboardingComponent.builder().setAppComponent(graph).setActivityModule(ActivityModule(activity)).build().inject(activity)
        val viewModel = activity.viewModelFactory.create(DriverOffBoardingViewModel::class.java)
        viewModel.setVerifyResultFirst(screen.verified[0].first)
        viewModel.setVerifyResultSecond(screen.verified[0].second)
        viewModel.deactivateAccount()
        waitFor { viewModel.uiEvent.value != null }
        assertEquals(listOf("delete client=client-7 authorization=token-7"), calls)

        calls.clear()
        viewModel.onCancelClicked()
        waitFor { viewModel.navigateToFirstTabEvent().value != null }
        assertEquals(listOf("read session-9", "save session-9"), calls)
    }
}
